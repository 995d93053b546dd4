package unnamed;

/** Declaration for unreachable code (ValueSupplier): only what it names. */
public class ComponentHolder {
    public Object value;
}
