package unnamed;

/** Declaration for unreachable code (OffsetSeekMap): only what it names. */
public interface SeekIndex {
    boolean isSeekable();

    long getDurationUs();

    SeekPointPair getSeekPoints(long timeUs);
}
