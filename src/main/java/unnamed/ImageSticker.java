/*
 * Draws a Drawable at its intrinsic size through the sticker's matrix. The canvas is saved and
 * restored around the draw, so the transform does not affect later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A picture sticker: its drawable at the drawable's own size, placed by the matrix.
 */
public class ImageSticker extends Sticker {
    public Drawable drawable;
    public final Rect realBounds;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        // realBounds is fixed from the intrinsic size at construction, so if drawable is replaced
        // later the old bounds are kept.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }
}
