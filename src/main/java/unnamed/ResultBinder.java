package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class ResultBinder {
    public Object result;
    public Object extra;
}
