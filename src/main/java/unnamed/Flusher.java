package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class Flusher {
    public void flush() {}
}
