package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class ContentFetcher {
    public ContentFetcher(Object client, int kind) {}
}
