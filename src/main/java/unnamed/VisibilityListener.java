/*
 * Re-applies the immersive full-screen flags to the decor view each time the system reports the
 * status bar shown again.
 */
package unnamed;

import android.view.View;

/**
 * Hides the system bars again when they come back, keeping the player immersive.
 */
public class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public VisibilityListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only the FULLSCREEN bit is tested: when it is set, nothing is done, so the callback that
        // follows re-applying the flags does not apply them again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing the hide flags;
            // the LAYOUT flags keep the content laid out as if the bars were absent, so it does
            // not jump.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
