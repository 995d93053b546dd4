/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppOpenAdController {
    public static boolean isShowingAd = false;
    public AppOpenManager manager = AppOpenManager.instance;
    public Object adConfig;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AppOpenAd appOpenAd = new AppOpenAd();

    public boolean isAdAvailable() {
        return false;
    }

    public void fetchAd() {
    }

    public static class AppOpenAd {
        public void setCallback(AppOpenCallback callback) {
        }

        public void show(Activity activity) {
        }
    }
}
