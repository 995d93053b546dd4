/*
 * Recycler adapter that shows each selected image as a thumbnail with a remove button. It reads
 * the shared MyApplication.instance.selectedImages list for both the count and the cells. It
 * passes taps on to the click handler, which changes that list and tells the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.video.videos.photo.slideshow.R;

/**
 * The selection panel's grid, over app.selectedImages in slideshow order: a tap on a cell opens
 * the photo editor on it, its remove button drops it.
 */
public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.Holder> {
    public final SelectionImageActivity activity;
    /**
     * Until this is set, taps on cells and remove buttons do nothing.
     */
    public SelectedImageClickHandler listener;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final ImageView remove;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_selected_thumb);
            remove = view.findViewById(R.id.iv_selected_remove);
        }
    }

    public SelectedImagesAdapter(SelectionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // This is the same list that getItemCount measures, so a removal has to be reported before
        // the next bind, or position may run past its end.
        ImageData image = MyApplication.instance.selectedImages.get(position);
        Glide.with(activity).load(image.imagePath).centerCrop().into(holder.thumb);
        // The position is read when the tap happens, not when the cell is bound, so it is still
        // right after earlier removals shift the cells. It can be NO_POSITION, which the handler
        // rejects.
        holder.thumb.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(holder.getBindingAdapterPosition());
            }
        });
        holder.remove.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemoveClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyApplication.instance.selectedImages.size();
    }
}
