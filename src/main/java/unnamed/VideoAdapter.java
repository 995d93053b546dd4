package unnamed;

import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralviria.foldergallery.activity.StudioActivity;
import com.ralviria.foldergallery.adapters.ItemClickListener;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of My videos: a frame of the video, its name, length and size, and a check box shown in
 * select mode. A tap goes to ItemClickListener (type 1): select or play.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    /**
     * The activity's videoList itself, so the rows always show what the activity holds.
     */
    public static ArrayList videos;
    public final StudioActivity activity;
    public final StudioHost host;

    public VideoAdapter(StudioActivity activity, ArrayList videos, StudioHost host) {
        this.activity = activity;
        VideoAdapter.videos = videos;
        this.host = host;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view, this);
        view.setOnClickListener(new ItemClickListener(holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoItem item = (VideoItem) videos.get(position);
        Glide.with(activity).load(new File(item.path)).centerCrop().into(holder.thumbnail);
        holder.name.setText(item.name);
        holder.info.setText(DateUtils.formatElapsedTime(item.duration / 1000) + "  "
                + Formatter.formatShortFileSize(activity, item.size));
        holder.checkBox.setVisibility(activity.selectMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.selected);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }
}
