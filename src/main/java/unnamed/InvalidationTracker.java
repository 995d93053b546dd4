package unnamed;

/** Declaration for unreachable code (DispatchRunnable): only what it names. */
public interface InvalidationTracker {
    void addObserver(Object observer);
}
