package unnamed;

/** Declaration for unreachable code (AdRequestService): only what it names. */
public interface VideoListener {}
