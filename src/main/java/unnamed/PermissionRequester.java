/*
 * Wraps the Activity Result API's multiple-permission request behind a small builder. request
 * stores the names, subscribe stores the callback and launches the request, and the system's
 * answer comes back through onResult.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * Asks for runtime permissions. Made in onCreate (it registers for the result then);
 * request(..).subscribe(cb) asks and tells cb whether all were granted.
 */
public class PermissionRequester {
    public final ActivityResultLauncher<String[]> launcher;
    public String[] permissions;
    public BooleanCallback callback;

    public PermissionRequester(ComponentActivity activity) {
        // Registration has to happen before the activity is started, so this constructor belongs
        // in onCreate.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onResult);
    }

    public PermissionRequester request(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void subscribe(BooleanCallback callback) {
        this.callback = callback;
        // Launches with whatever request stored last; request must be called before this.
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        // An empty answer, as when the request is cancelled, counts as not granted. For {CAMERA:
        // true, AUDIO: false} the loop ends with false.
        boolean granted = !result.isEmpty();
        for (Boolean value : result.values()) {
            granted &= Boolean.TRUE.equals(value);
        }
        if (callback != null) {
            callback.onResult(granted);
        }
    }
}
