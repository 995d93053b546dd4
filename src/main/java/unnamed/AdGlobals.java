package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class AdGlobals {
    public static AdGlobals instance;
    public PingerRegistry pingers;
}
