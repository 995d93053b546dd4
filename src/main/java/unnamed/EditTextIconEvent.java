package unnamed;

import android.content.Intent;
import android.view.MotionEvent;

import com.ralviria.foldergallery.activity.TextActivity;
import com.ralviria.foldergallery.customview.stickerpro.StickerView;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

/**
 * Opens the text screen on the selected text sticker's text, colour and font; its EDIT_TEXT event
 * then replaces the sticker.
 */
public class EditTextIconEvent implements StickerIconEvent {
    public final EditPhotoActivity activity;
    public final int kind;

    public EditTextIconEvent(EditPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // A picture sticker added while a text was selected still shows the text's icons until it
        // is touched: its edit icon does nothing.
        if (!(stickerView.handlingSticker instanceof LabelSticker)) {
            return;
        }
        Intent intent = new Intent(activity, TextActivity.class);
        intent.putExtra("EDIT_TEXT", ((LabelSticker) stickerView.handlingSticker).textData);
        activity.startActivity(intent);
    }
}
