package unnamed;

import java.util.Map;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class AdConfig {
    public static AdConfig INSTANCE;
    public Map flags;
}
