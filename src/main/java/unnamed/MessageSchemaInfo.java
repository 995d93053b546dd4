package unnamed;

/** Declaration for unreachable code (SettingsProto): only what it names. */
public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {}
}
