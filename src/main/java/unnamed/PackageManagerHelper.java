package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    public static final String TAG = Logger.makeTag("PackageManagerHelper");

    /**
     * States 1 and 2 are the platform's enabled and disabled component states. Flag 1 keeps the
     * app from being killed.
     */
    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String str = "enabled";
        try {
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger.get().debug(TAG, String.format("%s %s", cls.getName(), enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger.get().debug(TAG, String.format("%s could not be %s", cls.getName(), !enabled ? "disabled" : str), e);
        }
    }
}
