/*
 * Shows app.imageList as a grid of Glide thumbnails. Each cell has a count of matching
 * selectedImages entries, worked out again on every bind. Taps are forwarded by adapter position
 * to the ImageClickHandler held in listener; while listener is unset, taps do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.video.videos.photo.slideshow.R;

/**
 * The image grid of the album shown (app.imageList). Each cell's badge tells how many times the
 * image is in the selection.
 */
public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.Holder> {
    public final SelectionImageActivity activity;
    /**
     * Set after construction; while it is null, cell taps are ignored.
     */
    public ImageClickHandler listener;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView badge;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_image_thumb);
            badge = view.findViewById(R.id.tv_image_badge);
        }
    }

    public ImageAlbumAdapter(SelectionImageActivity activity) {
        this.activity = activity;
    }

    /**
     * How many entries of the selection are this image (the same image may be picked again).
     */
    public static int countSelected(String path) {
        // Scans the whole selection for every bound cell, so the cost of a bind grows with the
        // selection size. A null path always counts 0; with a selection of [a, b, a], path a gives
        // 2.
        int count = 0;
        for (ImageData image : MyApplication.instance.selectedImages) {
            if (path != null && path.equals(image.imagePath)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageData image = MyApplication.instance.imageList.get(position);
        Glide.with(activity).load(image.imagePath).centerCrop().into(holder.thumb);
        int count = countSelected(image.imagePath);
        holder.badge.setText(String.valueOf(count));
        // The badge is hidden at 0, so images that are not selected show no number.
        holder.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the live adapter position, which may be NO_POSITION;
                // ImageClickHandler.onImageClick returns early in that case.
                listener.onImageClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyApplication.instance.imageList.size();
    }
}
