/*
 * Toggles whether every video in Studio's list is marked. selectedList is rebuilt from scratch so
 * that it matches each video's flag, and then the count, the title and the list are refreshed.
 */
package unnamed;

import android.view.View;

import com.ralviria.foldergallery.activity.StudioActivity;

/**
 * Studio's select-all icon: marks every video, or none when all were marked by it.
 */
public class CheckAllClickListener implements View.OnClickListener {
    public final StudioActivity activity;

    public CheckAllClickListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allSelected = !activity.allSelected;
        // The list is cleared first, so tapping a second time cannot add duplicates. When marking
        // is turned off, the list stays empty.
        activity.selectedList.clear();
        for (Object video : activity.videoList) {
            ((VideoItem) video).selected = activity.allSelected;
            if (activity.allSelected) {
                activity.selectedList.add(video);
            }
        }
        // The count now equals the number of videos when all are marked, and 0 when all are
        // cleared.
        activity.selectedCount = activity.selectedList.size();
        activity.updateTitle();
        activity.adapter.notifyDataSetChanged();
    }
}
