/*
 * Static pass-throughs that return a TextView's maximum lines, minimum lines and font padding
 * setting from its own getters.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public static int getMaxLines(TextView textView) {
        return textView.getMaxLines();
    }

    public static int getMinLines(TextView textView) {
        return textView.getMinLines();
    }

    public static boolean getIncludeFontPadding(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
