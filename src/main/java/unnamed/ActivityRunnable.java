package unnamed;

import android.view.View;

import com.ralviria.foldergallery.exoplayer.ExoPlayerActivity;

/**
 * Posted after a double-tap seek (kind 3): hides the -10 s / +10 s marks again.
 */
public class ActivityRunnable implements Runnable {
    public final ExoPlayerActivity activity;
    public final int kind;

    public ActivityRunnable(ExoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.forwardLayout.setVisibility(View.GONE);
        activity.backwardLayout.setVisibility(View.GONE);
    }
}
