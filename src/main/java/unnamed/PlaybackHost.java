package unnamed;

/**
 * The screen that plays a video (ExoPlayerActivity); ExoPlayerView's host.
 */
public interface PlaybackHost {
}
