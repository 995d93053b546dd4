package unnamed;

/** Declaration for unreachable code (ViewHierarchyTask): only what it names. */
public class StatePublisher {
    public long lastUpdateTime;
    public int state;

    public Object getWebView() {
        return null;
    }
}
