package unnamed;

import android.graphics.PorterDuff;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class PorterDuffUtils {
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return null;
    }
}
