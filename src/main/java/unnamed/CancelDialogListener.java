package unnamed;

import android.content.DialogInterface;

import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

/**
 * Cancel of an editor dialog: the dialog closes, nothing else changes.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;
    public final int kind;

    public CancelDialogListener(EditPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
