package unnamed;

/** Declaration for unreachable code (ViewDialogHolder, AdRequestService, ConditionalProvider): only what it names. */
public interface FutureResult {}
