package unnamed;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class ExecutorHolder {
    public static TaskExecutor DEFAULT;
}
