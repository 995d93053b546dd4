package unnamed;

/** Declaration for unreachable code (EmptyCoroutineContext): only what it names. */
public class ContextHelper {
    public static CoroutineContext minusKey(CoroutineContext context, Key key) {
        return null;
    }

    public static Element plus(CoroutineContext context, Element element) {
        return null;
    }

    public static Element get(CoroutineContext context, Key key) {
        return null;
    }
}
