/*
 * Supplies extractor arrays and scores codec infos; the two shared instances behave identically.
 * createExtractors ignores its URI and headers and builds a new one-element array on each call,
 * and getPriority scores a MediaCodecInfo 1 when its name starts with "OMX.google" and 0
 * otherwise.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.util.Map;

public final class ExtractorFactory implements ScoreFunction, ExtractorProvider {
    public static final ExtractorFactory DEFAULT_INSTANCE = new ExtractorFactory();
    public static final ExtractorFactory SECONDARY_INSTANCE = new ExtractorFactory();

    /**
     * Returns the builder's whole contents, including any text it held before.
     */
    public static String appendAll(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map headers) {
        return buildExtractors();
    }

    public Extractor[] buildExtractors() {
        return new Extractor[]{new SimpleExtractor()}; 
    }

    @Override
    public int getPriority(Object obj) {
        return ((MediaCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }
}
