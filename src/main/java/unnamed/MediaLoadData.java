package unnamed;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class MediaLoadData {}
