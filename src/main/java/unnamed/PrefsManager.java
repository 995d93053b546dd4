package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings ("slideshow_pref"): sort order of My videos, the STOP flag that cancels
 * making a video, the chosen default track.
 */
public class PrefsManager {
    public static PrefsManager instance;
    public final SharedPreferences preferences;

    public PrefsManager(Context context, int mode) {
        // The application context, so the shared instance never holds a screen.
        preferences = context.getApplicationContext().getSharedPreferences("slideshow_pref", mode);
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context, 0);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }

    /**
     * True once making the video has been cancelled (STOP); reset before each render.
     */
    public boolean isEnabled() {
        return preferences.getBoolean("STOP", false);
    }
}
