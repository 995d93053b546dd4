package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class ByteSink {
    public static void setKey(ByteSink sink, SecretKey key) {}
}
