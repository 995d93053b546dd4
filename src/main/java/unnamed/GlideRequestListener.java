package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * Puts one preview frame on the screen when it is loaded. The old frame stays until then, so the
 * preview does not flicker; once replaced, the old frame's load is cleared so its bitmap goes back
 * to Glide (the preview's ImageView tag holds the frame shown).
 */
public class GlideRequestListener extends CustomTarget<Drawable> {
    public final EditVideoActivity activity;

    public GlideRequestListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Object previous = activity.previewImage.getTag();
        activity.previewImage.setImageDrawable(resource);
        activity.previewImage.setTag(this);
        if (previous instanceof GlideRequestListener && previous != this && !activity.isDestroyed()) {
            Glide.with(activity).clear((GlideRequestListener) previous);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (activity.previewImage.getTag() == this) {
            activity.previewImage.setTag(null);
            activity.previewImage.setImageDrawable(placeholder);
        }
    }
}
