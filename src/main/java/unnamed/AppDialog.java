package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialog.
 */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
