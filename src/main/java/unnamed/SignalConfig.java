package unnamed;

/** Declaration for unreachable code (ConditionalProvider): only what it names. */
public class SignalConfig {
    public String key;
}
