/*
 * Switches Studio into select mode with nothing marked. The delete icon is swapped for the
 * selection bar, and the list redraws in select mode.
 */
package unnamed;

import android.view.View;

import com.ralviria.foldergallery.activity.StudioActivity;

/**
 * Studio's delete icon: enters select mode (StudioActivity.onBackPressed leaves it).
 */
public class DeleteClickListener implements View.OnClickListener {
    public final StudioActivity activity;
    public final int kind;

    public DeleteClickListener(StudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.selectMode = true;
        // Marks from an earlier select session are dropped here. Setting the count to 0 keeps the
        // title in step with the empty list.
        activity.selectedList.clear();
        activity.selectedCount = 0;
        activity.updateTitle();
        activity.deleteButton.setVisibility(View.GONE);
        activity.selectView.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
