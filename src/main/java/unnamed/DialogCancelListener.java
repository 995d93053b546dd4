/*
 * A DialogInterface click handler whose only effect is dismiss(). The Home screen and the kind tag
 * passed in are kept as fields.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralviria.foldergallery.activity.HomeActivity;

/**
 * No of Home's exit dialog: closes the dialog and stays.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public DialogCancelListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the button index nor the stored activity affects the result.
        dialog.dismiss();
    }
}
