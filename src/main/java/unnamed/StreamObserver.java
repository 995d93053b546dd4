/*
 * Observer interface with callbacks for a subscription, each item, an error and completion.
 */
package unnamed;

public interface StreamObserver {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Subscription subscription);
}
