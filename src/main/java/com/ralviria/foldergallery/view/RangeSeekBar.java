package com.ralviria.foldergallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A bar with two thumbs that select a range [min, max] of the values between the range ends
 * (setRangeValues). The music screen uses milliseconds, so the labels above the thumbs read mm:ss.
 * The listener hears of a change when the user lets go of a thumb.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T min, T max);
    }

    public OnRangeChangeListener<T> onRangeChangeListener;

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private T absoluteMin;
    private T absoluteMax;
    // Selected ends as fractions 0..1 of the whole range.
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private int pressedThumb = NO_THUMB;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        barPaint.setColor(Color.GRAY);
        barPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(0xFFFF6D00);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        absoluteMin = (T) Integer.valueOf(0);
        absoluteMax = (T) Integer.valueOf(100);
    }

    /**
     * Sets the ends of the range and selects all of it.
     */
    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        normalizedMin = Math.max(0d, Math.min(toNormalized(value), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.min(1d, Math.max(toNormalized(value), normalizedMin));
        invalidate();
    }

    private double toNormalized(T value) {
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        if (span <= 0) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMin.doubleValue()) / span;
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        double value = absoluteMin.doubleValue() + normalized * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMin instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float toX(double normalized) {
        return (float) (barLeft() + normalized * barWidth());
    }

    private double toNormalizedX(float x) {
        float width = barWidth();
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - barLeft()) / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barY = getHeight() - getPaddingBottom() - thumbRadius - 2;
        float minX = toX(normalizedMin);
        float maxX = toX(normalizedMax);
        canvas.drawLine(barLeft(), barY, barLeft() + barWidth(), barY, barPaint);
        canvas.drawLine(minX, barY, maxX, barY, rangePaint);
        canvas.drawCircle(minX, barY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, barY, thumbRadius, thumbPaint);
        float textY = barY - thumbRadius - 4;
        canvas.drawText(label(getSelectedMinValue()), minX, textY, textPaint);
        canvas.drawText(label(getSelectedMaxValue()), maxX, textY, textPaint);
    }

    /**
     * A value in milliseconds as mm:ss.
     */
    private static String label(Number value) {
        long seconds = value.longValue() / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both are at one spot, the one that can move.
                float distanceMin = Math.abs(event.getX() - toX(normalizedMin));
                float distanceMax = Math.abs(event.getX() - toX(normalizedMax));
                if (distanceMin < distanceMax || (distanceMin == distanceMax && event.getX() < toX(normalizedMin))) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == NO_THUMB) {
                    return true;
                }
                moveThumb(event.getX());
                pressedThumb = NO_THUMB;
                setPressed(false);
                if (onRangeChangeListener != null) {
                    onRangeChangeListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        double normalized = toNormalizedX(x);
        if (pressedThumb == MIN_THUMB) {
            normalizedMin = Math.min(normalized, normalizedMax);
        } else {
            normalizedMax = Math.max(normalized, normalizedMin);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (4 * thumbRadius + textPaint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }
}
