package unnamed;

/** Declaration for unreachable code (ResultLoader): only what it names. */
public class StreamResult {
    public StreamResult(ContentFetcher fetcher, String content) {}
}
