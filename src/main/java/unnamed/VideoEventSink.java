package unnamed;

/** Declaration for unreachable code (VideoEventListener): only what it names. */
public interface VideoEventSink {}
