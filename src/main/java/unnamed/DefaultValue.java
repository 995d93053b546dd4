package unnamed;

/** Declaration for unreachable code (ValueSupplier): only what it names. */
public class DefaultValue {
    public DefaultValue(int value) {}
}
