package unnamed;

import android.util.Log;

import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

/**
 * Result of the editor's copy of the edit photo for the rotate screen; a failed copy is logged
 * (the rotate screen then shows the previous copy, or nothing).
 */
public class RotateCopyCallback implements FileCopier.Callback {
    public final EditPhotoActivity activity;
    public final int kind;

    public RotateCopyCallback(EditPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCopied(boolean success) {
        if (!success) {
            Log.w("RotateCopyCallback", "the rotate copy was not made");
        }
    }
}
