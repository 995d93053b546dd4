/*
 * Supplier that wraps the provider's current set in a new SetWrapper on each call; the provider
 * must be a SetSource.
 */
package unnamed;

public final class SetSupplier implements Supplier {
    public final SetProvider setProvider;

    @Override
    public final Object get() {
        return new SetWrapper(((SetSource) this.setProvider).get());
    }

    public SetSupplier(SetProvider provider) {
        this.setProvider = provider;
    }
}
