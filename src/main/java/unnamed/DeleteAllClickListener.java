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
        // By path: a reload (a sort in select mode) replaces the list's items.
        for (Object marked : new ArrayList<Object>(activity.selectedList)) {
            for (int i = 0; i < activity.videoList.size(); i++) {
                if (((VideoItem) activity.videoList.get(i)).path.equals(((VideoItem) marked).path)) {
                    activity.deleteVideo(i);
                    break;
                }
            }
        }
        if (activity.selectMode) {
            // In select mode Back only leaves it: marks, count and title are reset.
            activity.onBackPressed();
        }
    }
}
