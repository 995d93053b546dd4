package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class Configs {
    public static ConfigValue DEFAULT;
}
