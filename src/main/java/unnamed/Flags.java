package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class Flags {
    public static Object useAlternateSource;

    public Object getValue(Object flag) {
        return null;
    }
}
