package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public interface ContentSource {}
