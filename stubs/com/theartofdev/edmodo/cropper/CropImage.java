// Stand-in for CropImage of the Android Image Cropper library (com.theartofdev.edmodo.cropper,
// not served by any registry): only the oval mask. It works on the pixels directly
// (getPixels/setPixels), not through Canvas, so it gives the same result everywhere.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class CropImage {

    /** A same-size ARGB_8888 copy that keeps the pixels inside the inscribed oval, transparent outside. */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float radiusX = width / 2f;
        float radiusY = height / 2f;
        for (int y = 0; y < height; y++) {
            // pixel centres, relative to the oval's centre and radii
            float ny = (y + 0.5f - radiusY) / radiusY;
            for (int x = 0; x < width; x++) {
                float nx = (x + 0.5f - radiusX) / radiusX;
                if (nx * nx + ny * ny > 1f) {
                    pixels[y * width + x] = Color.TRANSPARENT;
                }
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
