package unnamed;

/** Declaration for unreachable code (SettingsProto): only what it names. */
public interface LiteMessageInterface {
    Object dynamicMethod(int i, Object arg);
}
