package unnamed;

/** Declaration for unreachable code (ByteReader): only what it names. */
public class ChannelException extends Exception {}
