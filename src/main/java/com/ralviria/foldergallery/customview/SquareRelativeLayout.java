package com.ralviria.foldergallery.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Both sides are measured against the width spec and the height spec is ignored.
 */
public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides to keep the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
