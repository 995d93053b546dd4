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
        activity.cropImageView.setImageBitmap(matrix.isIdentity() ? resource : transform(resource, matrix));
    }

    /**
     * The bitmap under a matrix of flips and quarter turns (Rotate makes no other), moved pixel by
     * pixel: exact, and the same on every graphics back end.
     */
    static Bitmap transform(Bitmap source, Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        int a = Math.round(values[Matrix.MSCALE_X]);
        int b = Math.round(values[Matrix.MSKEW_X]);
        int c = Math.round(values[Matrix.MSKEW_Y]);
        int d = Math.round(values[Matrix.MSCALE_Y]);
        int width = source.getWidth();
        int height = source.getHeight();
        // a quarter turn swaps the sides
        int outWidth = b == 0 ? width : height;
        int outHeight = b == 0 ? height : width;
        int[] pixels = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // about the centres, in half pixels so that the maths stays whole
                int cx = 2 * x - (width - 1);
                int cy = 2 * y - (height - 1);
                int outX = (a * cx + b * cy + outWidth - 1) / 2;
                int outY = (c * cx + d * cy + outHeight - 1) / 2;
                out[outY * outWidth + outX] = pixels[y * width + x];
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(out, 0, outWidth, 0, 0, outWidth, outHeight);
        return bitmap;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
