package unnamed;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.activity.MusicActivity;

/**
 * Starts the music preview once its player is prepared; the caller has already sought to the
 * start of the range.
 */
public class StartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicActivity activity;

    public StartPreparedListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
