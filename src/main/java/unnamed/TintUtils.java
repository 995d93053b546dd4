package unnamed;

import android.view.View;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class TintUtils {
    public static int getLayoutDirection(View view) {
        return 0;
    }
}
