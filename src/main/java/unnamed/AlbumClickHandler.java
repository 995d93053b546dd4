package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.SelectionImageActivity;

/**
 * A tap on an album: the grid shows that album's images, from the top, and its row is highlighted.
 */
public class AlbumClickHandler {
    public final SelectionImageActivity activity;

    /**
     * kind is the caller's tag; an album tap does one thing.
     */
    public AlbumClickHandler(SelectionImageActivity activity, int kind) {
        this.activity = activity;
    }

    public void onAlbumClick(int position) {
        MyApplication app = activity.app;
        if (position == RecyclerView.NO_POSITION || position >= app.folderList.size()) {
            return;
        }
        app.selectedIndex = position;
        app.imageList = app.imageMap.get(app.folderList.get(position));
        activity.albumAdapter.notifyDataSetChanged();
        activity.imageAdapter.notifyDataSetChanged();
        activity.imageAlbumRecyclerView.scrollToPosition(0);
    }
}
