package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class WebViewImpl {
    public Object getWebClient() {
        return null;
    }

    public void loadUrl(String url) {}
}
