/*
 * Supplier that returns the same payload object on every get call.
 */
package unnamed;

public final class ConstantSupplier implements Supplier {
    public final Payload value;

    @Override
    public final Object get() {
        return this.value;
    }

    public ConstantSupplier(Payload payload) {
        this.value = payload;
    }
}
