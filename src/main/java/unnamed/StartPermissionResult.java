/*
 * Handles the answer to the permission request that Home's Start button triggers. If granted,
 * Start runs again; if not, a toast appears.
 */
package unnamed;

import android.widget.Toast;

import com.ralviria.foldergallery.activity.HomeActivity;
import com.video.videos.photo.slideshow.R;

/**
 * Outcome of the permission request behind Home's Start: granted repeats the tap.
 */
public class StartPermissionResult implements BooleanCallback {
    public final HomeActivity activity;

    public StartPermissionResult(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            // The Start view is passed to HomeActivity.onClick, so the same Start branch runs
            // again, now with the permission granted.
            activity.onClick(activity.findViewById(R.id.ll_Start));
        } else {
            // When permission is denied, nothing happens beyond this short toast.
            Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
