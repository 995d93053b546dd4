package unnamed;

/** Declaration for unreachable code (ConditionalProvider): only what it names. */
public class FutureUtil {
    public static FutureResult immediate(Object value) {
        return null;
    }
}
