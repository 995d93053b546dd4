package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class FlagRegistry {
    public static FlagRegistry instance;
    public Flags flags;
}
