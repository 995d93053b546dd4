/*
 * Declares a binder interface for an ad service: registering and unregistering wrapped views,
 * recording clicks and view events, sending messages, looking up values by key, loading a response
 * for a request, and destroying the service.
 */
package unnamed;

import android.os.IInterface;

public interface AdRequestService extends IInterface {
    void recordClick(ViewWrapper viewWrapper);

    void registerView(ViewWrapper viewWrapper);

    void setVideoListener(VideoListener videoListener);

    void unregisterClickable(ViewWrapper viewWrapper);

    void unregisterView(ViewWrapper viewWrapper);

    ViewWrapper getAdValue(String key);

    void trackViewEvent(ViewWrapper viewWrapper, int event);

    void sendMessage(String message, ViewWrapper viewWrapper);

    void destroy();

    FutureResult loadResponse(Object request);
}
