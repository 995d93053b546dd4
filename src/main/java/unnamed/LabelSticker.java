/*
 * Draws text over the ImageSticker background in the same matrix space. resizeText chooses a font
 * size by shrinking from maxTextSizePixels and caches a StaticLayout, and draw then centres that
 * layout vertically in textRect. Because draw only renders the cached layout, text must be set and
 * resizeText called before any text appears.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.ralviria.foldergallery.photoeditor.TextData;

/**
 * A text sticker: its background drawable with the text laid out centred inside textRect, at the
 * largest size up to maxTextSizePixels that fits. textData keeps what the text screen chose.
 */
public class LabelSticker extends ImageSticker {
    public final Context context;
    public String text;
    public float textSize;
    public final Rect textRect;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float maxTextSizePixels;
    public float minTextSizePixels;
    public StaticLayout staticLayout;
    public TextData textData;

    public LabelSticker(Context context, Drawable drawable) {
        super(drawable);
        this.context = context;
        // textRect covers the whole drawable, so the text may use the full background area.
        this.textRect = new Rect(0, 0, getWidth(), getHeight());
        this.minTextSizePixels = convertSpToPx(6.0f);
        this.maxTextSizePixels = convertSpToPx(32.0f);
        textPaint.setTextSize(maxTextSizePixels);
    }

    public float convertSpToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Lays the text out at the largest size, from maxTextSizePixels down to minTextSizePixels,
     * whose height fits textRect.
     */
    public void resizeText() {
        if (text == null || textRect.width() <= 0) {
            return;
        }
        float size = maxTextSizePixels;
        textPaint.setTextSize(size);
        StaticLayout layout = createLayout();
        // Shrinks by 2 px per pass and stops at the minimum. For example, with max 96 px and min
        // 18 px (32 and 6 sp at a scale of 3.0) it tries 96, 94, and so on until the height fits
        // or it reaches 18. At 18 it keeps that layout even if the text still overflows.
        while (layout.getHeight() > textRect.height() && size > minTextSizePixels) {
            size = Math.max(size - 2.0f, minTextSizePixels);
            textPaint.setTextSize(size);
            layout = createLayout();
        }
        staticLayout = layout;
    }

    private StaticLayout createLayout() {
        return new StaticLayout(text, textPaint, textRect.width(), alignment, 1.0f, 0.0f, true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        canvas.concat(matrix);
        if (staticLayout != null) {
            // The offset (rect height minus layout height) / 2 centres the text; a layout taller
            // than the rect gives a negative offset and spills above the rect.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2.0f);
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }
}
