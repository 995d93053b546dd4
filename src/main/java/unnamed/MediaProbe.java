/*
 * Reads a media file's length through MediaMetadataRetriever and answers 0 in place of any
 * failure, so callers get a plain number. The retriever is released on every path, including when
 * reading fails.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public final class MediaProbe {
    private MediaProbe() {
    }

    /**
     * Length of a media file in milliseconds, 0 when it cannot be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file without a duration tag gives null and so 0; a tag that is not a number throws
            // NumberFormatException, which is caught below and also gives 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // A failure while releasing is swallowed so it cannot replace the value already
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
