package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * The music dialog's OK: the track tried in the dialog becomes the slideshow's music and the
 * preview starts again with it.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final EditVideoActivity activity;
    public final AlertDialog dialog;

    public ConfirmClickListener(EditVideoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MyApplication app = activity.app;
        MusicTrack chosen = app.chosenMusic;
        if (chosen != null) {
            app.setMusicData(chosen);
            app.isCustomMusic = false;
            activity.preparePlaybackMusic();
            activity.tvMusicName.setText(chosen.name);
            activity.playbackController.stop();
            activity.playbackController.play();
        }
        dialog.dismiss();
    }
}
