package unnamed;

/** Declaration for unreachable code (PreferenceMessage): only what it names. */
public class PreferenceMessageBuilder {}
