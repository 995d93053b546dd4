package unnamed;

/** Declaration for unreachable code (StreamObserver): only what it names. */
public interface Subscription {}
