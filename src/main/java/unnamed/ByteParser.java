package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class ByteParser {
    public byte[] data;

    public ByteParser(int size) {}

    public void setPosition(int position) {}

    public int readUnsignedInt24() {
        return 0;
    }

    public void skip(int count) {}

    public int readSyncSafeInt() {
        return 0;
    }
}
