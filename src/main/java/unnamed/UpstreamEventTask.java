package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class UpstreamEventTask implements Runnable {
    public UpstreamEventTask(EventDispatcher dispatcher, Listener listener, MediaLoadData mediaLoadData) {}

    @Override
    public void run() {}
}
