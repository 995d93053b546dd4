package unnamed;

import android.media.MediaPlayer;

/**
 * Records a track's length once its player is prepared, if the track has none yet.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicTrack track;

    public PreparedListener(MusicTrack track) {
        this.track = track;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (track.duration <= 0) {
            track.duration = mp.getDuration();
        }
    }
}
