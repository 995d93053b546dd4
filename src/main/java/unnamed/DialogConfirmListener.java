/*
 * A DialogInterface click handler that passes the confirm click on to HomeActivity.exitApp. It
 * keeps the Home screen and a kind tag.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralviria.foldergallery.activity.HomeActivity;

/**
 * Confirm of Home's exit dialog: leaves the app.
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public DialogConfirmListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are not read; how the app closes is left to exitApp.
        activity.exitApp();
    }
}
