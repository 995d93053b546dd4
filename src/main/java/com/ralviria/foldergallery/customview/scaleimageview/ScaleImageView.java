/*
 * Sizes an image view to its drawable's aspect ratio. A landscape or square drawable takes the
 * full spec width and a proportional height. A portrait drawable takes the full spec height; if
 * the resulting width is still wider than the spec, it is refit to the width. With no drawable or
 * a zero intrinsic side, the normal ImageView measuring runs. measuredWidth and measuredHeight
 * keep the last size chosen.
 */
package com.ralviria.foldergallery.customview.scaleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public int measuredHeight = 0;
    public int measuredWidth = 0;

    public ScaleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A zero intrinsic side would cause a division by zero below.
        if (drawable.getIntrinsicHeight() == 0 || drawable.getIntrinsicWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int height;
            // Only the size part of each spec is used. Integer division truncates: a 400x300
            // drawable with a 1080 width spec measures 1080 by 1080*300/400 = 810.
            if (drawable.getIntrinsicWidth() >= drawable.getIntrinsicHeight()) {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                this.measuredWidth = width;
                height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            } else {
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                this.measuredHeight = height;
                int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                this.measuredWidth = width;
                if (width > View.MeasureSpec.getSize(widthMeasureSpec)) {
                    width = View.MeasureSpec.getSize(widthMeasureSpec);
                    this.measuredWidth = width;
                    height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                }
            }
            this.measuredHeight = height;
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
