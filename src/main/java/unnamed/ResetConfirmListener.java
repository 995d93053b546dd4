package unnamed;

import android.content.DialogInterface;

import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

import java.io.File;

/**
 * Confirm of the editor's reset: the edit photo becomes the original photo again, the stickers
 * go, and the editor shows it.
 */
public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;
    public final int kind;

    public ResetConfirmListener(EditPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileCopier.copy(new File(activity.imageData.imagePath), new File(ForbiddenCharacters.getEditPhotoPath(activity)), null);
        activity.stickerView.stickers.clear();
        activity.stickerView.handlingSticker = null;
        activity.stickerView.invalidate();
        activity.loadImage();
        dialog.dismiss();
    }
}
