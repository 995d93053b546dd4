/*
 * Enables or disables an app component by class and logs the outcome at debug level. Failures from
 * the package manager are caught and logged but never rethrown, so callers get no signal that the
 * change did not happen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerHelper {
    public static final String TAG = Logger.makeTag("PackageManagerHelper");

    /**
     * The app is not killed when the component's state changes.
     */
    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        try {
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            Logger.get().debug(TAG, String.format("%s %s", cls.getName(), enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger.get().debug(TAG, String.format("%s could not be %s", cls.getName(), !enabled ? "disabled" : "enabled"), e);
        }
    }
}
