/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import android.content.Context;

public class SplashInterstitial {
    /** Requests a full-screen ad; none ever loads. */
    public static void load(Context context, String unitId, AdRequestParams params, SplashAdCallback callback) {
    }
}
