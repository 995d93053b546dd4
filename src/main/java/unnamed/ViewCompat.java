package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import java.util.WeakHashMap;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class ViewCompat {
    public static WeakHashMap VIEW_MAP;

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {}
}
