package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public interface Listener {}
