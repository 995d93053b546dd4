package unnamed;

/** Declaration for unreachable code (EmptySessionCallback): only what it names. */
public interface SessionConfig {}
