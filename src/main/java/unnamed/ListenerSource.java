package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public interface ListenerSource {}
