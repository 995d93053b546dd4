package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.SelectionImageActivity;

/**
 * A tap on an image of the album grid appends it to the selection (again if already there).
 */
public class ImageClickHandler {
    public final SelectionImageActivity activity;

    /**
     * kind is the caller's tag; an image tap does one thing.
     */
    public ImageClickHandler(SelectionImageActivity activity, int kind) {
        this.activity = activity;
    }

    public void onImageClick(int position) {
        MyApplication app = activity.app;
        if (position == RecyclerView.NO_POSITION || position >= app.imageList.size()) {
            return;
        }
        app.selectedImages.add(app.imageList.get(position));
        int last = app.selectedImages.size() - 1;
        activity.selectedImagesAdapter.notifyItemInserted(last);
        activity.selectedImagesRecyclerView.scrollToPosition(last);
        activity.imageAdapter.notifyItemChanged(position);
        activity.updateSelectedCount();
    }
}
