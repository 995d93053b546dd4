/*
 * Wraps an ExoPlayer SeekMap so that seekability and duration pass straight through, while every
 * seek byte position is shifted by the extractor's startOffset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class OffsetSeekMap implements SeekMap {
    public final SeekMap delegate;
    public final OffsetExtractor offset;

    public OffsetSeekMap(OffsetExtractor offset, SeekMap delegate) {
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
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoints points = this.delegate.getSeekPoints(timeUs);
        // Both points get the same shift and keep their times. For example, a delegate position of
        // 1000 with a startOffset of 200 becomes 1200.
        SeekPoint first = new SeekPoint(points.first.timeUs, points.first.position + this.offset.startOffset);
        SeekPoint second = points.second;
        return new SeekPoints(first, new SeekPoint(second.timeUs, second.position + this.offset.startOffset));
    }
}
