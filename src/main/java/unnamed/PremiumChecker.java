package unnamed;

import android.content.Context;

public final class PremiumChecker {
    private PremiumChecker() {
    }

    /**
     * The stored premium flag. Nothing in the app sets it, so it reads false.
     */
    public static boolean isPremium(Context context) {
        return PrefsManager.getInstance(context).preferences.getBoolean("is_premium", false);
    }
}
