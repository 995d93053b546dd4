package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * The music dialog closed: the track being tried stops and, if the screen is still in front, the
 * preview plays on.
 */
public class MusicDialogDismissListener implements DialogInterface.OnDismissListener {
    public final EditVideoActivity activity;

    public MusicDialogDismissListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.releasePreviewPlayer();
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.playbackController.play();
        }
    }
}
