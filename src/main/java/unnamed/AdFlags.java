package unnamed;

import java.util.concurrent.Executor;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class AdFlags {
    public static AdFlags INSTANCE;
    public Executor executor;
}
