package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class WorkLog {
    public static WorkLog get() {
        return null;
    }

    public void debug(String tag, String message) {}
}
