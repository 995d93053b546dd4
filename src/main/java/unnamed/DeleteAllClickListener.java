package unnamed;

import android.view.View;

import com.ralviria.foldergallery.activity.StudioActivity;

import java.util.ArrayList;

/**
 * Studio's delete-selected icon: deletes the marked videos, then leaves select mode.
 */
public class DeleteAllClickListener implements View.OnClickListener {
    public final StudioActivity activity;
    public final int kind;

    public DeleteAllClickListener(StudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        for (Object video : new ArrayList<Object>(activity.selectedList)) {
            activity.deleteVideo(activity.videoList.indexOf(video));
        }
        if (activity.selectMode) {
            // In select mode Back only leaves it: marks, count and title are reset.
            activity.onBackPressed();
        }
    }
}
