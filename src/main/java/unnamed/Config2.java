package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class Config2 {
    public static int flag;
}
