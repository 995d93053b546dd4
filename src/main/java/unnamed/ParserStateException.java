package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class ParserStateException extends Exception {}
