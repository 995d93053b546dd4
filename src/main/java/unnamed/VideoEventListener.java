/*
 * Deprecated listener interface for video size changes, viewport sizes and stop events, plus
 * registration of an event sink.
 */
package unnamed;

@Deprecated
public interface VideoEventListener {
    @Deprecated
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void addListener(VideoEventSink sink);

    void onStop();

    void onViewport(int width, int height);
}
