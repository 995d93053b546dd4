package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * Exit from the preview: stops the playback and the frame rendering, drops the rendered frames
 * and closes the screen.
 */
public class ExitDialogFactory implements ExitListener {
    public final EditVideoActivity activity;

    /**
     * kind is the caller's tag; leaving the preview is the only thing this does.
     */
    public ExitDialogFactory(EditVideoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.playbackController.pause();
        if (activity.player != null) {
            activity.player.release();
            activity.player = null;
        }
        MyApplication.stopCreating = true;
        MyApplication.instance.videoImages.clear();
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        activity.finish();
    }
}
