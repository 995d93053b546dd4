package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Something drawn over the photo in StickerView, placed by its matrix (sticker coordinates to
 * view coordinates).
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    // Scratch arrays of StickerView's hit test.
    public final float[] boundPoints = new float[8];
    public final float[] mappedBounds = new float[8];
    public final float[] rotatedBounds = new float[8];
    public final float[] rotatedPoint = new float[2];
    public final RectF trappedRect = new RectF();
    private final float[] matrixValues = new float[9];

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public void setMatrix(Matrix matrix) {
        // The editor's EDIT_TEXT hands a sticker its own matrix: a no-op on a device, but
        // Robolectric's Matrix.set resets before it copies.
        if (matrix != this.matrix) {
            this.matrix.set(matrix);
        }
    }

    /**
     * The corners top-left, top-right, bottom-left, bottom-right as seen on screen: a flipped
     * sticker swaps them, so its icons stay at the same visual corners.
     */
    public void getBoundPoints(float[] points) {
        float left = flippedHorizontally ? getWidth() : 0;
        float right = flippedHorizontally ? 0 : getWidth();
        float top = flippedVertically ? getHeight() : 0;
        float bottom = flippedVertically ? 0 : getHeight();
        points[0] = left;
        points[1] = top;
        points[2] = right;
        points[3] = top;
        points[4] = left;
        points[5] = bottom;
        points[6] = right;
        points[7] = bottom;
    }

    public void getMappedPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * The sticker's centre in view coordinates; mappedPoints and src are scratch arrays of two.
     */
    public void getMappedCenterPoint(PointF dst, float[] mappedPoints, float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        matrix.mapPoints(mappedPoints, src);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

    /**
     * The rotation in degrees, read from the matrix's y axis so a horizontal flip does not count.
     */
    public float getCurrentAngle() {
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(-matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_Y]));
    }
}
