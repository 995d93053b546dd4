/*
 * A Glide target for RotateActivity: when the load finishes it stores the bitmap as sourceBitmap,
 * shows it, and closes the loading dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralviria.foldergallery.activity.RotateActivity;

/**
 * Gives the rotate screen its source bitmap, shows it untransformed and closes the wait dialog.
 */
public class ImageLoadCallback extends CustomTarget<Bitmap> {
    public final RotateActivity activity;

    public ImageLoadCallback(RotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.sourceBitmap = resource;
        activity.ivPhotoEditRotate.setImageBitmap(resource);
        // The null and isShowing checks let the load finish cleanly even if the dialog was never
        // created or is already closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
