package unnamed;

import android.view.View;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * The preview's clock: while playing it runs one tick (advanceSlideshow) every frameDuration
 * seconds on the screen's handler, and plays the music with it.
 */
public class PlaybackController implements Runnable {
    public final EditVideoActivity activity;
    public boolean isPaused = true;

    public PlaybackController(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.advanceSlideshow();
        if (!isPaused) {
            activity.handler.postDelayed(this, Math.round(MyApplication.frameDuration * 1000.0f));
        }
    }

    /**
     * The music starts only once the loader is gone (advanceSlideshow starts it then otherwise).
     */
    public void play() {
        isPaused = false;
        activity.ivPlayPause.setVisibility(View.GONE);
        if (activity.player != null && activity.flLoader.getVisibility() != View.VISIBLE) {
            try {
                activity.player.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        activity.handler.removeCallbacks(this);
        activity.handler.post(this);
    }

    public void pause() {
        isPaused = true;
        activity.handler.removeCallbacks(this);
        if (activity.ivPlayPause != null) {
            activity.ivPlayPause.setVisibility(View.VISIBLE);
        }
        if (activity.player != null) {
            try {
                if (activity.player.isPlaying()) {
                    activity.player.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses and puts the picture, the seekbar and the music back at the start.
     */
    public void stop() {
        pause();
        activity.progress = 0;
        activity.imageIndex = 0;
        activity.imageRepeat = 0;
        activity.sbPlayTime.setProgress(0);
        if (activity.player != null) {
            try {
                activity.player.seekTo(0);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
