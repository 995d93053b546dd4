package unnamed;

import android.content.Context;

/** Declaration for unreachable code (RequestPermissionsContract): only what it names. */
public class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return 0;
    }
}
