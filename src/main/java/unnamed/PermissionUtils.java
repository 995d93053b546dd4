package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Whether the permissions of a job are held: kind 0 the photos and music of a new slideshow,
     * kind 2 the videos of My videos. Same API split as HomeActivity requests them.
     */
    public static boolean hasPermissions(Context context, int kind) {
        int sdk = Build.VERSION.SDK_INT;
        String[] permissions = sdk >= 33
                ? (kind == 2 ? new String[]{"android.permission.READ_MEDIA_VIDEO"}
                : new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES"})
                : sdk >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
