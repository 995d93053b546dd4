package unnamed;

/** Declaration for unreachable code (SetSupplier): only what it names. */
public class SetWrapper {
    public SetWrapper(Object value) {}
}
