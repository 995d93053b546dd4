package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class WorkManagerHolder {
    public Object processor;
}
