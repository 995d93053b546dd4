/*
 * Consumer that attaches its stored listener to each accepted object; the object must be a
 * Receiver or the cast fails.
 */
package unnamed;

public final class ConsumerBinder implements Consumer {
    public final ApiListener listener;

    public ConsumerBinder(ApiListener apiListener) {
        this.listener = apiListener;
    }

    @Override
    public final void accept(Object obj) {
        ((Receiver) obj).attachListener(this.listener);
    }
}
