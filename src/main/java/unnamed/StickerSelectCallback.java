package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Told by StickerView when a sticker is selected: the editor then shows specialIcons for a text
 * sticker and defaultIcons for the others.
 */
public class StickerSelectCallback {
    public final Activity activity;
    public final List defaultIcons;
    public final List specialIcons;

    public StickerSelectCallback(Activity activity, List defaultIcons, List specialIcons) {
        this.activity = activity;
        this.defaultIcons = defaultIcons;
        this.specialIcons = specialIcons;
    }
}
