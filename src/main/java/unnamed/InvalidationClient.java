package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public class InvalidationClient {
    public InvalidationService remoteService;
    public int clientId;
    public Object callback;
    public String name;
    public InvalidationTracker tracker;
    public Object observer;
}
