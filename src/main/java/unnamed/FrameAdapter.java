/*
 * Binds one cell per entry of FRAMES. Each cell shows a thumbnail or a "none" label, and the cell
 * whose position equals the application's framePosition gets the highlight colour. A tap passes
 * the frame id and its index to EditVideoActivity.showFrame, then rebinds every cell so the
 * highlight is worked out again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.video.videos.photo.slideshow.R;

/**
 * The preview's frame overlays: "none" first, then the frame pictures (16:9 PNGs with a clear
 * middle, which the export lays over the video). The chosen position (app.framePosition) is
 * highlighted.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    /**
     * -1 marks the "none" entry at position 0, and any other value is a drawable id; the array
     * length is also the item count.
     */
    public static final int[] FRAMES = {-1, R.drawable.frame_gold, R.drawable.frame_white, R.drawable.frame_red};
    public final EditVideoActivity activity;

    public static class Holder extends RecyclerView.ViewHolder {
        public final View box;
        public final ImageView thumb;
        public final TextView none;

        public Holder(View view) {
            super(view);
            box = view.findViewById(R.id.fl_frame_box);
            thumb = view.findViewById(R.id.iv_frame_thumb);
            none = view.findViewById(R.id.tv_frame_none);
        }
    }

    public FrameAdapter(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int frameId = FRAMES[position];
        if (frameId == -1) {
            holder.thumb.setImageDrawable(null);
            holder.none.setVisibility(View.VISIBLE);
        } else {
            holder.thumb.setImageResource(frameId);
            holder.none.setVisibility(View.GONE);
        }
        // The highlight is read from the shared framePosition at bind time. This adapter never
        // writes that value itself.
        boolean selected = position == MyApplication.instance.framePosition;
        holder.box.setBackgroundColor(activity.getResources().getColor(selected ? R.color.color_title : R.color.bg_dark));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, and ignores taps on a cell
            // that has left the adapter (NO_POSITION).
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                activity.showFrame(FRAMES[index], index);
                // Rebinds every cell so the highlight is recomputed from framePosition.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return FRAMES.length;
    }
}
