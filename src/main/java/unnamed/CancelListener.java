package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's Cancel button: closes the dialog.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
