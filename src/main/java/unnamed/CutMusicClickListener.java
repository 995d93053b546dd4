package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralviria.foldergallery.activity.MusicActivity;

/**
 * The music dialog's "music from the device": closes the dialog and opens the music screen, which
 * answers request 101 once it has set the music.
 */
public class CutMusicClickListener implements View.OnClickListener {
    public static final int REQUEST_MUSIC = 101;
    public final Context context;
    public final AlertDialog dialog;
    public final Activity activity;

    public CutMusicClickListener(Context context, AlertDialog dialog, Activity activity) {
        this.context = context;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(context, MusicActivity.class), REQUEST_MUSIC);
    }
}
