package unnamed;

import java.util.Set;

/** Declaration for unreachable code (ProviderSupplier): only what it names. */
public class ListenerModule {
    public static Set provideListenerSet(ListenerSource listenerSource, TaskExecutor executor) {
        return null;
    }
}
