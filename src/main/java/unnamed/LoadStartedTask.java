package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadStartedTask implements Runnable {
    public LoadStartedTask(EventDispatcher dispatcher, Listener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {}

    @Override
    public void run() {}
}
