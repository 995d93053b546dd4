package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow: same as the Back key.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
