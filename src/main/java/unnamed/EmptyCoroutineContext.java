package unnamed;

/**
 * Singleton that acts as both the context and its own key.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Key {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextHelper.minusKey(this, key);
    }

    @Override
    public final Key getKey() {
        return this;
    }

    @Override
    public final Element plus(Element element) {
        return ContextHelper.plus(this, element);
    }

    @Override
    public final Object fold(Object start, Operation operation) {
        // Applies the operation once, with this instance as the only element.
        return operation.invoke(start, this);
    }

    @Override
    public final Element get(Key key) {
        return ContextHelper.get(this, key);
    }
}
