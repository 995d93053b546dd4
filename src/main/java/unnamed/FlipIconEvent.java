/*
 * When a touch is released on the flip icon, the sticker being handled is mirrored and the view is
 * redrawn.
 */
package unnamed;

import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * Mirrors the selected sticker left to right in place.
 */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.handlingSticker;
        // Scaling x by -1 about the sticker's own centre flips it without moving it.
        sticker.matrix.preScale(-1.0f, 1.0f, sticker.getWidth() / 2.0f, sticker.getHeight() / 2.0f);
        sticker.flippedHorizontally = !sticker.flippedHorizontally;
        stickerView.invalidate();
    }
}
