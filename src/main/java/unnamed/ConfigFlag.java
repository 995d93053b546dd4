package unnamed;

/** Declaration for unreachable code (TrustlessTokenConfig): only what it names. */
public class ConfigFlag {
    public static ConfigFlag define(String name, long defaultValue) {
        return null;
    }
}
