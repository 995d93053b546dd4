package unnamed;

import android.view.MotionEvent;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * Dragging the icon scales and turns the selected sticker about its centre: the scale is the
 * finger's distance from the centre over its distance at touch-down, the turn the change of its
 * angle (StickerView keeps midPoint, oldDistance, oldRotation and downMatrix from the down).
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.handlingSticker;
        float distance = stickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
        float rotation = stickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
        float scale = distance / stickerView.oldDistance;
        stickerView.moveMatrix.set(stickerView.downMatrix);
        stickerView.moveMatrix.postScale(scale, scale, stickerView.midPoint.x, stickerView.midPoint.y);
        stickerView.moveMatrix.postRotate(rotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);
        sticker.setMatrix(stickerView.moveMatrix);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
