package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class QueuedRunnable implements Runnable {
    public QueuedRunnable(TaskRunner runner, int kind) {}

    @Override
    public void run() {}
}
