/*
 * Fans media-source load events out to registered listeners, building one task per listener for
 * each event. Each ListenerHolder pairs a listener with a handler, and Util.postOrRun either posts
 * the task to that handler or runs it at once when already on that handler's thread, so each
 * listener is called on its own thread. Iterating a CopyOnWriteArrayList walks a snapshot, so
 * listeners added or removed during a dispatch do not affect the event being delivered. The list
 * given to the constructor is stored, not copied, so dispatchers built from the same list share
 * their listeners.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final EventForwarder forwarder;
    public final CopyOnWriteArrayList listeners;

    public EventDispatcher() {
        // Starts with an empty listener list and no forwarder.
        this(new CopyOnWriteArrayList(), null);
    }

    public final void dispatchUpstreamEvent(MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            MediaSourceEventListener listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new UpstreamEventTask(this, listener, mediaLoadData));
        }
    }

    public final void dispatchLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            MediaSourceEventListener listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new LoadStartedTask(this, listener, loadEventInfo, mediaLoadData, 2));
        }
    }

    public final void dispatchLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            MediaSourceEventListener listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new LoadCompletedTask(this, listener, loadEventInfo, mediaLoadData, 1));
        }
    }

    /**
     * The error and the cancel flag are passed unchanged into each listener's task.
     */
    public final void dispatchLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            MediaSourceEventListener listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new LoadErrorTask(this, listener, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    public final void dispatchLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            MediaSourceEventListener listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new LoadCanceledTask(this, listener, loadEventInfo, mediaLoadData));
        }
    }

    public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, EventForwarder eventForwarder) {
        this.listeners = copyOnWriteArrayList;
        this.forwarder = eventForwarder;
    }
}
