package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public interface WebViewFactory {
    WebViewWrapper create(Object size, Object first, Object second);
}
