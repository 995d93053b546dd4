package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralviria.foldergallery.activity.CropActivity;

/**
 * Hands the loaded photo to the cropper with the flips and rotation that the rotate screen passed
 * ("isFlipH", "isFlipV", "degree"), applied as RotateActivity.applyTransform previews them, so the
 * crop is made on what the user saw.
 */
public class CropResultCallback extends CustomTarget<Bitmap> {
    public final CropActivity activity;

    public CropResultCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intent intent = activity.getIntent();
        Matrix matrix = new Matrix();
        if (intent.getBooleanExtra("isFlipH", false)) {
            matrix.postScale(-1.0f, 1.0f);
        }
        if (intent.getBooleanExtra("isFlipV", false)) {
            matrix.postScale(1.0f, -1.0f);
        }
        matrix.postRotate((float) intent.getIntExtra("degree", 0));
        Bitmap bitmap = matrix.isIdentity() ? resource
                : Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
        activity.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
