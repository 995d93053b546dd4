package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class SignalCollector {
    public void fail(String message, int code) {}
}
