package unnamed;

/** Declaration for unreachable code (ConditionalProvider): only what it names. */
public class SignalResult {
    public SignalResult(SignalSource source, int kind) {}
}
