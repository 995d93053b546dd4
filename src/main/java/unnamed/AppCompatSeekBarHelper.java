/*
 * Adds tick-mark support to a SeekBar on top of the base helper. loadFromAttributes reads the
 * thumb, the tick drawable and the tick tint attributes. applyTickTint applies whatever tint was
 * explicitly set, and drawTickMarks paints one mark per progress step across the bar. The tint
 * fields and the two has-flags are shared state between these methods, and the flags, not null
 * checks, decide whether a tint list or mode is applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public final class AppCompatSeekBarHelper extends SeekBarHelperBase {
    /**
     * Set only when the tickMarkTint attribute is present; applyTickTint tests this flag rather
     * than checking tickTint for null.
     */
    public boolean hasTickTint;
    public boolean hasTickTintMode;
    public final SeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickTint;
    public PorterDuff.Mode tickTintMode;

    /**
     * Mutates the drawable before tinting so the tint stays on this instance instead of any shared
     * constant state, then wraps it for the compat tint calls, replacing the stored tickMark with
     * the wrapper. It does nothing when there is no tick or neither flag is set.
     */
    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            if (this.hasTickTint || this.hasTickTintMode) {
                Drawable mutated = drawable.mutate();
                this.tickMark = mutated;
                Drawable wrapped = DrawableCompat.wrap(mutated);
                this.tickMark = wrapped;
                if (this.hasTickTint) {
                    DrawableCompat.setTintList(wrapped, this.tickTint);
                }
                if (this.hasTickTintMode) {
                    DrawableCompat.setTintMode(this.tickMark, this.tickTintMode);
                }
                // Brings the newly wrapped drawable in line with the bar's current drawable state.
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    /**
     * Draws max + 1 marks, one per progress value including both ends, spaced evenly across the
     * padded track at the bar's vertical center; nothing is drawn when max is 0 or 1.
     */
    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable reports none, so a half-size of 1
                // pixel is used; otherwise the bounds are centered on the origin, e.g. a 10x6 mark
                // gets bounds (-5, -3, 5, 3).
                if (intrinsicWidth < 0) {
                    intrinsicWidth = 1;
                } else {
                    intrinsicWidth /= 2;
                }
                if (intrinsicHeight < 0) {
                    intrinsicHeight = 1;
                } else {
                    intrinsicHeight /= 2;
                }
                this.tickMark.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);
                // Spacing between marks: e.g. width 420 with 10 px padding on each side and max 4
                // gives 400 / 4 = 100 px, so marks land at x = 10, 110, ..., 410.
                float width = ((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight())) / ((float) max);
                // The translations in the loop accumulate, so the saved count is restored
                // afterwards to hand the canvas back unchanged.
                int save = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                for (int i = 0; i <= max; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    public AppCompatSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.tickTint = null;
        this.tickTintMode = null;
        this.hasTickTint = false;
        this.hasTickTintMode = false;
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        super.loadFromAttributes(attributeSet, defStyleAttr);
        Context context = this.seekBar.getContext();
        int[] styleable = R.styleable.AppCompatSeekBar;
        TintTypedArray tintArray = TintTypedArray.obtainStyledAttributes(context, attributeSet, styleable, defStyleAttr, 0);
        View view = this.seekBar;
        // Stores the resolved attribute data on the view for inspection tools; the bar's
        // appearance is not changed by this call.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), styleable, attributeSet, tintArray.getWrappedTypeArray(), defStyleAttr, 0);
        Drawable thumb = tintArray.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        // The existing thumb is kept when the attribute yields no drawable.
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        Drawable newTickMark = tintArray.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        Drawable drawable = this.tickMark;
        // Detaches the old tick mark so it can no longer invalidate this bar once it has been
        // replaced.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = newTickMark;
        if (newTickMark != null) {
            // The bar becomes the drawable's callback so the drawable's invalidations redraw it;
            // the layout direction and drawable state are copied from the bar.
            newTickMark.setCallback(this.seekBar);
            Drawable tick = this.tickMark;
            SeekBar bar = this.seekBar;
            DrawableCompat.setLayoutDirection(tick, ViewCompat.getLayoutDirection(bar));
            if (tick.isStateful()) {
                tick.setState(this.seekBar.getDrawableState());
            }
            applyTickTint();
        }
        this.seekBar.invalidate();
        int tintModeIndex = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        if (tintArray.hasValue(tintModeIndex)) {
            // Passing the current mode as the fallback leaves tickTintMode unchanged when the
            // stored value is not a recognized mode.
            this.tickTintMode = DrawableUtils.parseTintMode(tintArray.getInt(tintModeIndex, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        int tintIndex = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (tintArray.hasValue(tintIndex)) {
            this.tickTint = tintArray.getColorStateList(tintIndex);
            this.hasTickTint = true;
        }
        // Recycled only after the last read; the array must not be touched past this point.
        tintArray.recycle();
        applyTickTint();
    }
}
