package unnamed;

/**
 * The whole interface is deprecated, and onVideoSizeChanged is also deprecated on its own.
 */
@Deprecated
public interface VideoEventListener {
    @Deprecated
    void onVideoSizeChanged(int p0, int p1, int p2, float p3);

    void addListener(VideoEventSink p0);

    void onStop();

    void onViewport(int p0, int p1);
}
