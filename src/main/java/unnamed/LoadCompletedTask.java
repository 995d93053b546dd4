package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadCompletedTask implements Runnable {
    public LoadCompletedTask(EventDispatcher dispatcher, Listener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {}

    @Override
    public void run() {}
}
