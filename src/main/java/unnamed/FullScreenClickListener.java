/*
 * Toggles the player screen's requested orientation using the activity's isLandscape flag, and
 * stores the opposite of that flag as playerFullscreen.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.ralviria.foldergallery.exoplayer.ExoPlayerActivity;

/**
 * The player's full-screen button: turns the screen to landscape, or back to portrait.
 */
public class FullScreenClickListener implements View.OnClickListener {
    public final ExoPlayerActivity activity;

    public FullScreenClickListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(activity.isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // isLandscape is read before the rotation takes effect, so a tap in portrait sets
        // playerFullscreen to true.
        activity.playerFullscreen = !activity.isLandscape;
    }
}
