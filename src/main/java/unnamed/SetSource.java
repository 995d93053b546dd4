package unnamed;

/** Declaration for unreachable code (SetSupplier): only what it names. */
public interface SetSource {
    Object get();
}
