package unnamed;

import android.view.View;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class ViewDepth {
    public static float getZ(View view) {
        return 0;
    }
}
