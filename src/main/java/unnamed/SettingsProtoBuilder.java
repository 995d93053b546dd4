package unnamed;

/** Declaration for unreachable code (SettingsProto): only what it names. */
public class SettingsProtoBuilder {
    public SettingsProtoBuilder(Object value) {}
}
