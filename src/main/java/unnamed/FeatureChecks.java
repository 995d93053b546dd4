/*
 * Asks the platform codec list whether any H.264 encoder on the device accepts Full HD frames.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * What the device can do.
 */
public final class FeatureChecks {
    private FeatureChecks() {
    }

    /**
     * True when an H.264 encoder of the device takes 1920x1080 frames.
     */
    public static boolean isFullHdSupported() {
        // REGULAR_CODECS lists only codecs suitable for regular buffer-to-buffer encoding or
        // decoding. Decoders are skipped.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // MIME types are compared without regard to case, and each type an encoder
                // declares is checked.
                if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    MediaCodecInfo.VideoCapabilities capabilities = info.getCapabilitiesForType(type).getVideoCapabilities();
                    // Video capabilities may be null. The first encoder that accepts 1920x1080
                    // ends the search, and false is returned only after every encoder fails.
                    if (capabilities != null && capabilities.isSizeSupported(1920, 1080)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
