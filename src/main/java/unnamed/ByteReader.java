package unnamed;

public interface ByteReader {
    /**
     * Fills buffer from offset and may throw any of six checked failures.
     */
    int read(byte[] buffer, int offset, int length) throws ReadException, ParseException, DecodeException, StreamException, BufferException, ChannelException;
}
