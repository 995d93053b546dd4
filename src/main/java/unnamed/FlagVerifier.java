package unnamed;

/** Declaration for unreachable code (PreferenceMessage): only what it names. */
public class FlagVerifier {
    public static FlagVerifier INSTANCE;
}
