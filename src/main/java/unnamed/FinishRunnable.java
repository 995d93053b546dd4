package unnamed;

import android.content.Intent;

import com.ralviria.foldergallery.activity.ProgActivity;
import com.ralviria.foldergallery.activity.StudioActivity;

/**
 * Kind 8: after a video is made, opens My videos (which leads Home on Back) and closes the
 * progress screen.
 */
public class FinishRunnable implements Runnable {
    public final ProgActivity activity;
    public final int kind;

    /**
     * The first two arguments are the progress screen (the caller passes it twice).
     */
    public FinishRunnable(ProgActivity activity, ProgActivity owner, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, StudioActivity.class).putExtra("EXTRA_FROM_VIDEO", true));
        activity.finish();
    }
}
