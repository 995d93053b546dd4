package unnamed;

import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * What a sticker icon does with the touch that started on it.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
