package unnamed;

/** Declaration for unreachable code (OffsetSeekMap): only what it names. */
public class SeekPosition {
    public long timeUs;
    public long position;

    public SeekPosition(long timeUs, long position) {}
}
