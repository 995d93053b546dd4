package unnamed;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.activity.MusicActivity;

/**
 * Starts a newly chosen song at the start of the selected range once its player is prepared.
 */
public class SeekPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicActivity activity;

    public SeekPreparedListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(activity.rangeSeekBar.getSelectedMinValue());
        mediaPlayer.start();
    }
}
