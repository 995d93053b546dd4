package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class Id3TagDecoder {
    public Id3TagDecoder(Id3FrameFilter frameFilter) {}

    public Metadata decode(byte[] data, int size) {
        return null;
    }
}
