package unnamed;

/** Declaration for unreachable code (ConstantSupplier, SetSupplier): only what it names. */
public interface Supplier {
    Object get();
}
