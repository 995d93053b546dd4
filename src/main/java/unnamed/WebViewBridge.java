package unnamed;

/** Declaration for unreachable code (ViewHierarchyTask): only what it names. */
public class WebViewBridge {
    public static WebViewBridge INSTANCE;

    public void callMethod(Object webView, String method, Object... args) {}
}
