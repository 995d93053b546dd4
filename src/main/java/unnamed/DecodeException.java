package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class DecodeException extends Exception {}
