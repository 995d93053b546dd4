/*
 * Each row is built from the application-wide folderList and imageMap, read fresh on every bind
 * rather than copied, so any change to them needs a following notifyDataSetChanged. Taps go to
 * listener, an AlbumClickHandler, which sets selectedIndex and the image list and then refreshes
 * this adapter so the highlight moves to the tapped row.
 */
package unnamed;

import android.graphics.Color;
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

import java.util.ArrayList;

/**
 * The album list of the selection screen, over app.folderList: cover (the album's newest image),
 * name and image count. The album shown in the grid (app.selectedIndex, -1 = the first) is
 * highlighted.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public final SelectionImageActivity activity;
    public AlbumClickHandler listener;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_album_cover);
            name = view.findViewById(R.id.tv_album_name);
            count = view.findViewById(R.id.tv_album_count);
        }
    }

    public AlbumAdapter(SelectionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyApplication app = MyApplication.instance;
        // Every name in folderList needs a non-empty list in imageMap; a missing key or an empty
        // list would throw here or at get(0).
        ArrayList<ImageData> images = app.imageMap.get(app.folderList.get(position));
        ImageData cover = images.get(0);
        holder.name.setText(cover.folderName);
        holder.count.setText(images.size() + " " + activity.getString(R.string.image));
        Glide.with(activity).load(cover.imagePath).centerCrop().into(holder.cover);
        // max maps the -1 of "nothing chosen" to row 0, so the first album is highlighted by
        // default. For example, with selectedIndex -1 the result is max(-1, 0) = 0, so only
        // position 0 is drawn as selected.
        boolean selected = position == Math.max(app.selectedIndex, 0);
        holder.itemView.setBackgroundColor(selected ? activity.getResources().getColor(R.color.color_title) : Color.TRANSPARENT);
        holder.name.setTextColor(activity.getResources().getColor(selected ? R.color.white : R.color.text_color));
        // The position is read at tap time, not captured at bind, so a row that has moved since
        // binding reports its current place; the handler drops NO_POSITION.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from folderList, so folderList must stay in step with imageMap
        // for every counted row to bind.
        return MyApplication.instance.folderList.size();
    }
}
