package unnamed;

/** Declaration for unreachable code (ViewDialogHolder, AdRequestService): only what it names. */
public interface FutureResult {}
