package unnamed;

import com.ralviria.foldergallery.customview.stickerpro.StickerView;

/**
 * Places a sticker, centred, once the view has been laid out.
 */
public class AddStickerTask implements Runnable {
    public final StickerView stickerView;
    public final Sticker sticker;

    public AddStickerTask(StickerView stickerView, Sticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        stickerView.addStickerImmediately(sticker, 1);
    }
}
