package unnamed;

/** Declaration for unreachable code (ConstantSupplier): only what it names. */
public interface Payload {}
