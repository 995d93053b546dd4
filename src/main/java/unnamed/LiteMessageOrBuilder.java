package unnamed;

/** Declaration for unreachable code (PreferenceMessage): only what it names. */
public interface LiteMessageOrBuilder {
    Object dispatch(int method, Object arg1);
}
