package unnamed;

import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * What a sticker icon does with the touch that started on it.
 */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
