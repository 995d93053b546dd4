package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class ConfigKeys {
    public static ConfigKey USE_TOKEN_FETCHER;
    public static StringConfigKey PRELOAD_URL;
}
