package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class PingConfig {
    public static int version;
}
