package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class Futures {
    public static ListenableResult immediateFuture(Object value) {
        return null;
    }
}
