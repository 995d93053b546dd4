package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class Checks {
    public static void checkNotNull(Object value) {}
}
