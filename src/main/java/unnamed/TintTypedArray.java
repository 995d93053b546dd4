package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class TintTypedArray {
    public TypedArray typedArray;

    public static TintTypedArray obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return null;
    }

    public Drawable getDrawableIfKnown(int index) {
        return null;
    }

    public Drawable getDrawable(int index) {
        return null;
    }

    public boolean hasValue(int index) {
        return false;
    }

    public int getInt(int index, int defValue) {
        return 0;
    }

    public ColorStateList getColorStateList(int index) {
        return null;
    }

    public void recycle() {}
}
