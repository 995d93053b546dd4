/*
 * Supplies a value chosen by kind. Kind 0 builds a new DefaultValue(7) on every call, and any
 * other kind reads value from the ComponentHolder source.
 */
package unnamed;

public final class ValueSupplier implements ValueProvider{
    public final Object source;
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new DefaultValue(7);
            default:
                return ((ComponentHolder)source).value;
        }
    }

    public ValueSupplier(Object source, int kind){
        this.source=source;
        this.kind=kind;
    }

}
