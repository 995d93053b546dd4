package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import java.io.Closeable;

/** Declaration for unreachable code (AppCompatSeekBarHelper, CachedFile): only what it names. */
public class CompatUtils {
    public static Drawable wrap(Drawable drawable) {
        return null;
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {}

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {}

    public static void setLayoutDirection(Drawable drawable, int layoutDirection) {}

    public static void closeQuietly(Closeable closeable) {}
}
