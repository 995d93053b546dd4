package unnamed;

/** Declaration for unreachable code (PreferenceMessage, SettingsProto): only what it names. */
public class LiteMessage {
    public static void registerDefaultInstance(Class type, LiteMessage instance) {}
}
