// Stand-in for the CircleProgressBar view of dinuscxj's circle progress bar library
// (com.dinuscxj.progressbar, not served by any registry): a ring, the progress arc drawn clockwise
// from the top, and the percentage text in the middle. No custom XML attributes. The app sets the
// max and the text size through the public fields max and progressTextSize.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;
    /** The progress that fills the ring. */
    public int max = 100;
    /** The size of the percentage text in px. */
    public float progressTextSize;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF1E88E5);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressTextSize = 14 * density;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    private void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float size = Math.min(right - left, bottom - top);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        arcBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(arcBounds, ringPaint);
        if (max > 0) {
            canvas.drawArc(arcBounds, -90, 360f * progress / max, false, arcPaint);
        }
        textPaint.setTextSize(progressTextSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
