package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A control drawn at one corner of the selected sticker (position 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right); x and y are its centre at the last draw, and a touch within
 * twice radius of it goes to iconEvent.
 */
public class StickerIcon extends ImageSticker {
    public StickerIconEvent iconEvent;
    public float x;
    public float y;
    public float radius = 30.0f;
    public final int position;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }
}
