package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class SourceWrapper {
    public SourceWrapper(Object source, TaskExecutor executor) {}
}
