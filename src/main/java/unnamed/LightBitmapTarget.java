package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralviria.foldergallery.activity.LightActivity;

/**
 * Gives the light screen its source bitmap, shows it with the chosen light and closes the wait
 * dialog.
 */
public class LightBitmapTarget extends CustomTarget<Bitmap> {
    public final LightActivity activity;

    public LightBitmapTarget(LightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.sourceBitmap = resource;
        activity.applyBlend();
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
