package unnamed;

import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

/**
 * Exit of the editor's back dialog: the editor closes without a result, so its edits are dropped.
 */
public class BackDialogListener implements ExitListener {
    public final EditPhotoActivity activity;

    public BackDialogListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
