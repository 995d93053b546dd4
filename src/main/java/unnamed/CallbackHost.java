package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class CallbackHost {
    public Object callback;
}
