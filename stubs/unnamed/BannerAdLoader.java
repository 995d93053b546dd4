/*
 * Ad stand-in: the app's ad glue around the Google Mobile Ads SDK, which this build does not have.
 * It shows no ad and loads nothing; it only lets the screens that use it run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public class BannerAdLoader {
    public final FrameLayout container;
    public final AdView adView;

    public BannerAdLoader(Activity activity, FrameLayout container) {
        this.container = container;
        this.adView = new AdView(activity);
    }

    /** No banner loads: the container is hidden. */
    public void load() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
