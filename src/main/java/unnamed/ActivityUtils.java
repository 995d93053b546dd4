package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.video.videos.photo.slideshow.R;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * The animation of a screen opened over this one.
     */
    public static void applyOpenTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * A dialog with a spinner and message that the user cannot dismiss; shown while work runs.
     */
    public static AlertDialog createLoadingDialog(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        return new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
    }
}
