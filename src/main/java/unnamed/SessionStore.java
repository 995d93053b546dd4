package unnamed;

/** Declaration for unreachable code (AbstractSessionComponent): only what it names. */
public interface SessionStore {}
