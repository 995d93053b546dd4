package unnamed;

import java.util.List;

/** Declaration for unreachable code (CachedFile): only what it names. */
public class ByteString {
    public static ByteString fromBytes(byte[] bytes, int offset, int length) {
        return null;
    }

    public static ByteString concat(List<ByteString> list) {
        return null;
    }

    public byte[] toByteArray() {
        return null;
    }
}
