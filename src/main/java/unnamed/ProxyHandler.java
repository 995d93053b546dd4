package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class ProxyHandler implements Response {
    public ProxyHandler(VideoCreateCallback callback) {}
}
