/*
 * Converts dp to pixels through the application instance, so callers need no activity context.
 */
package unnamed;

import android.content.Context;

import com.ralviria.foldergallery.MyApplication;

/**
 * Screen-size helpers that need no activity.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        // The result is rounded to the nearest pixel. For example, at density 2.75, 1 dp gives
        // 2.75, which rounds to 3 px.
        return Math.round(dp * getAppContext().getResources().getDisplayMetrics().density);
    }

    public static Context getAppContext() {
        return MyApplication.instance;
    }
}
