/*
 * Maps each of the Studio toolbar's four sort items to an int and passes it to the screen's
 * saveSortOrder, so the numbers 0 to 3 are the order codes that method receives.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralviria.foldergallery.activity.StudioActivity;
import com.video.videos.photo.slideshow.R;

/**
 * Studio's toolbar menu: the four sort orders.
 */
public class MenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final StudioActivity activity;

    public MenuItemListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; any other item returns false and is left to
        // the toolbar's other handlers.
        switch (item.getItemId()) {
            case R.id.sort_name_az:
                activity.saveSortOrder(0);
                return true;
            case R.id.sort_name_za:
                activity.saveSortOrder(1);
                return true;
            case R.id.sort_date_old:
                activity.saveSortOrder(2);
                return true;
            case R.id.sort_date_new:
                activity.saveSortOrder(3);
                return true;
            default:
                return false;
        }
    }
}
