package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadCanceledTask implements Runnable {
    public LoadCanceledTask(EventDispatcher dispatcher, Listener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    @Override
    public void run() {}
}
