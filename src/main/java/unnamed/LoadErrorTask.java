package unnamed;

import java.io.IOException;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadErrorTask implements Runnable {
    public LoadErrorTask(EventDispatcher dispatcher, Listener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

    @Override
    public void run() {}
}
