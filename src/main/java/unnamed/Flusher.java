package unnamed;

/** Declaration for unreachable code (VideoCreateCallback, ResultLoader): only what it names. */
public class Flusher implements ListenableResult {
    public Flusher(WebViewWrapper webView) {}

    public void flush() {}
}
