/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import android.app.Activity;

public class SplashAdCallback {
    public final Activity activity;

    public SplashAdCallback(Activity activity) {
        this.activity = activity;
    }
}
