/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdsManager {
    /** A loaded banner, or null when none can be had (always, here). */
    public static AdView loadBanner(Activity activity, String unitId, AdListener listener) {
        return null;
    }
}
