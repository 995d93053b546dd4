package unnamed;

/** Declaration for unreachable code (MeteredConstraintController, PackageManagerHelper): only what it names. */
public class Logger {
    public static String makeTag(String name) {
        return null;
    }

    public static Logger get() {
        return null;
    }

    public void debug(String tag, String message, Throwable... errors) {}
}
