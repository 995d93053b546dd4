/*
 * Applies the colour chosen in the colour-picker dialog to the text being edited. It then repaints
 * the colour button as a swatch of that colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ralviria.foldergallery.activity.TextActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picked in the text screen: the text takes it and the colour button shows it.
 */
public class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final TextActivity activity;
    public final int kind;

    public ColorPickedListener(TextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.edtView.setTextColor(color);
        // A new drawable is built on each pick. It has 10 dp corners, a 1 dp outline in a fixed
        // dark colour and the picked colour as its fill.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dpToPx(10.0f));
        background.setStroke(DisplayUtils.dpToPx(1.0f), Color.parseColor("#19181c"));
        background.setColor(color);
        activity.txtColor.setBackground(background);
    }

    /**
     * Cancelling the picker leaves the text colour and the swatch as they were.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
