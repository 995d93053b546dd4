package unnamed;

/** Declaration for unreachable code (PreferenceMessage): only what it names. */
public class MessageInfo {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {}
}
