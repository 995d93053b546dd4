/*
 * When the delete icon is released, the handled sticker is removed from the view's list. The
 * handle is cleared so no removed sticker stays selected, and the view redraws.
 */
package unnamed;

import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * Removes the selected sticker.
 */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.stickers.remove(stickerView.handlingSticker);
        stickerView.handlingSticker = null;
        stickerView.invalidate();
    }
}
