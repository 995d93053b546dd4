package unnamed;

/** Declaration for unreachable code (ConditionalProvider): only what it names. */
public interface SignalSource {
    FutureResult getSignal();

    int getPriority();
}
