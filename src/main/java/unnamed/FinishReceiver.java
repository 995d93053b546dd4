package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralviria.foldergallery.activity.ProgActivity;

/**
 * "Finish_create": the video is made. The progress screen shows 100 % and closes shortly after.
 */
public class FinishReceiver extends BroadcastReceiver {
    public final ProgActivity activity;

    /**
     * Both arguments are the progress screen (the caller passes it twice).
     */
    public FinishReceiver(ProgActivity activity, ProgActivity owner) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.progressBar.setProgress(100);
        ProgActivity.postFinishRunnable(activity);
    }
}
