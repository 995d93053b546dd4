package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface ByteBufferConverter {
    Class getType();
    Object wrapBuffer(byte[] bytes);
}
