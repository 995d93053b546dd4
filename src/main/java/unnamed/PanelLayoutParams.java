/*
 * Extends margin layout params with one flag for SlidingUpPanelLayout's children. Its three
 * constructors are the usual ViewGroup paths: XML attributes, explicit sizes and copying other
 * params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of SlidingUpPanelLayout's children; only the panel is slideable.
 */
public class PanelLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Defaults to false, so a child counts as slideable only once the layout sets this.
     */
    public boolean slideable;

    public PanelLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelLayoutParams(int width, int height) {
        super(width, height);
    }

    public PanelLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
