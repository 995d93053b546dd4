package unnamed;

/** Declaration for unreachable code (EmptyCoroutineContext): only what it names. */
public interface CoroutineContext {
    CoroutineContext minusKey(Key key);

    Key getKey();

    Element plus(Element element);

    Object fold(Object start, Operation operation);

    Element get(Key key);
}
