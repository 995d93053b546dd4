/*
 * A Glide target that puts the loaded bitmap into the photo editor's image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

/**
 * Shows the loaded edit photo in the editor.
 */
public class PhotoLoadTarget extends CustomTarget<Bitmap> {
    public final EditPhotoActivity activity;

    public PhotoLoadTarget(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Replaces whatever the view showed with the decoded bitmap.
        activity.ivPhotoEdit.setImageBitmap(resource);
    }

    /**
     * Clearing the load does nothing here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
