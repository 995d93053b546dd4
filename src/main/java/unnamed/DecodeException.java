package unnamed;

/** Declaration for unreachable code (ViewDialogHolder, ByteReader): only what it names. */
public class DecodeException extends Exception {}
