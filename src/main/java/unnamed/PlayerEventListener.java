package unnamed;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Listens to the video player; a playback error is logged.
 */
public class PlayerEventListener implements Player.Listener {
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e("ExoPlayerActivity", "Playback failed", error);
    }
}
