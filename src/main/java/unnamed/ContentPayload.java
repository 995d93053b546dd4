package unnamed;

/** Declaration for unreachable code (ContentReceiver): only what it names. */
public interface ContentPayload {}
