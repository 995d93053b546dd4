package unnamed;

/** Declaration for unreachable code (SettingsProto): only what it names. */
public class SettingsEntry {}
