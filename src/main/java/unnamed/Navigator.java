package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralviria.foldergallery.activity.EditImageActivity;

/**
 * Opens the app's screens from places that are not their usual entry.
 */
public final class Navigator {
    private Navigator() {
    }

    /**
     * The selected-images screen, from the preview.
     */
    public static void openEditImage(Activity activity) {
        activity.startActivity(new Intent(activity, EditImageActivity.class));
    }
}
