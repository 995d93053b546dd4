package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralviria.foldergallery.activity.ProgActivity;

/**
 * Two roles. Kind 0 (progress screen): cancels making the video: sets STOP, which the frame
 * renderer, the waiting SerVideoCre and the end of the encode all check, tells SerVideoCre
 * ("cancel_video"), drops the progress notification and closes the screen. With a dialog: closes
 * the dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final ProgActivity activity;
    public final int kind;
    public final AlertDialog dialog;

    /**
     * The first two arguments are the progress screen (the caller passes it twice).
     */
    public CancelClickListener(ProgActivity activity, ProgActivity owner, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = null;
    }

    public CancelClickListener(AlertDialog dialog) {
        this.activity = null;
        this.kind = -1;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        PrefsManager.getInstance(activity).put("STOP", true);
        activity.sendBroadcast(new Intent("cancel_video"));
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        activity.finish();
    }
}
