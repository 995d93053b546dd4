/*
 * Implements a coroutine context element that serves as its own key, shared through one INSTANCE.
 * Lookup, removal and combination go through the element default implementations: get with this
 * key returns the instance and any other key returns null, while minusKey with this key returns
 * the library's empty context and any other key returns this element unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyCoroutineContext> {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext element) {
        return CoroutineContext.Element.DefaultImpls.plus(this, element);
    }

    @Override
    public final <R> R fold(R start, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element, so the operation is applied exactly once, to start and this instance.
        return operation.invoke(start, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }
}
