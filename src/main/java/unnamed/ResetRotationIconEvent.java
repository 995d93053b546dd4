/*
 * Icon action that undoes the selected sticker's rotation when the touch lifts. It keeps the
 * sticker's centre fixed in the view and leaves scale and flip as they are.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * Turns the selected sticker back upright about its centre.
 */
public class ResetRotationIconEvent implements StickerIconEvent {
    public final int kind;

    public ResetRotationIconEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.handlingSticker;
        PointF center = new PointF();
        // The two arrays are scratch space; the result is the centre in view coordinates, used as
        // the pivot.
        sticker.getMappedCenterPoint(center, new float[2], new float[2]);
        // Rotating by the negative of the current angle brings it to zero, e.g. 30° becomes 0°.
        // getCurrentAngle ignores a horizontal flip, so a flipped sticker is not turned over.
        sticker.matrix.postRotate(-sticker.getCurrentAngle(), center.x, center.y);
        stickerView.invalidate();
    }
}
