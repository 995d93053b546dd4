package unnamed;

import java.util.Set;

public final class ProviderSupplier implements ValueFactory {
    public final Object sourceProvider;
    public final ValueProvider provider;
    public final int kind;

    public ProviderSupplier(ListenerModule module, ValueProvider valueProvider) {
        kind = 1;
        this.sourceProvider = module;
        this.provider = valueProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0 -> {
                PrimarySource primarySource = (PrimarySource) this.provider.get();
                TaskExecutor executor = ExecutorHolder.DEFAULT;
                Checks.checkNotNull(executor);
                AlternateSource alternateSource = (AlternateSource) ((ValueProvider) this.sourceProvider).get();
                return ((Boolean) FlagRegistry.instance.flags.getValue(Flags.useAlternateSource)).booleanValue() ? new SourceWrapper(alternateSource, executor) : new SourceWrapper(primarySource, executor);
            }
            default -> {
                ListenerSource listenerSource = (ListenerSource) provider.get();
                TaskExecutor executor = ExecutorHolder.DEFAULT;
                Checks.checkNotNull(executor);
                Set set = ListenerModule.provideListenerSet(listenerSource, executor);
                Checks.checkNotNull(set);
                return set;
            }
        }
    }

    public ProviderSupplier(ValueProvider valueProvider, ValueProvider sourceValueProvider) {
        kind = 0;
        this.provider = valueProvider;
        this.sourceProvider = sourceValueProvider;
    }
}
