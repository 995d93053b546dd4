package unnamed;

import android.media.MediaPlayer;

import com.ralviria.foldergallery.activity.MusicActivity;
import com.video.videos.photo.slideshow.R;

/**
 * Kind 1: once a second while the music preview plays, stops it at the end of the selected range
 * and rewinds it to the start of the range.
 */
public class ProgressUpdater implements Runnable {
    public final MusicActivity activity;
    public final int kind;

    /**
     * The first two arguments are the music screen (the caller passes it twice).
     */
    public ProgressUpdater(MusicActivity activity, MusicActivity owner, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer player = activity.mediaPlayer;
        if (player == null || !activity.isPlaying || activity.isFinishing()) {
            return;
        }
        if (player.getCurrentPosition() >= activity.rangeSeekBar.getSelectedMaxValue()) {
            player.pause();
            player.seekTo(activity.rangeSeekBar.getSelectedMinValue());
            activity.isPlaying = false;
            activity.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            return;
        }
        activity.handler.postDelayed(this, 1000);
    }
}
