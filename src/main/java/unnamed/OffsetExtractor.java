package unnamed;

/** Declaration for unreachable code (OffsetSeekMap): only what it names. */
public class OffsetExtractor {
    public long startOffset;
}
