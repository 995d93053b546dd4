package unnamed;

public final class OffsetSeekMap implements SeekIndex {
    public final SeekIndex delegate;
    public final OffsetExtractor offset;

    public OffsetSeekMap(OffsetExtractor offset, SeekIndex delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair points = this.delegate.getSeekPoints(timeUs);
        SeekPosition first = new SeekPosition(points.first.timeUs, points.first.position + this.offset.startOffset);
        SeekPosition second = points.second;
        return new SeekPointPair(first, new SeekPosition(second.timeUs, second.position + this.offset.startOffset));
    }
}
