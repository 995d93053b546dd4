package unnamed;

/** Declaration for unreachable code (OffsetSeekMap): only what it names. */
public class SeekPointPair {
    public SeekPosition first;
    public SeekPosition second;

    public SeekPointPair(SeekPosition first, SeekPosition second) {}
}
