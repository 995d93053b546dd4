package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class WebViewHolder {
    public WebViewFactory factory;

    public void attach(WebViewWrapper webView) {}
}
