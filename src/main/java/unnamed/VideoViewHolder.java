/*
 * Holds one row of VideoAdapter and looks up the thumbnail, name, info text and check box once, so
 * each bind reuses them instead of searching the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.videos.photo.slideshow.R;

/**
 * A row of VideoAdapter.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoAdapter adapter;
    public final ImageView thumbnail;
    public final TextView name;
    public final TextView info;
    public final CheckBox checkBox;

    /**
     * findViewById returns null for an id missing from the inflated row layout, and binding would
     * then fail on that field.
     */
    public VideoViewHolder(View view, VideoAdapter adapter) {
        super(view);
        this.adapter = adapter;
        thumbnail = view.findViewById(R.id.iv_video_thumb);
        name = view.findViewById(R.id.tv_video_name);
        info = view.findViewById(R.id.tv_video_info);
        checkBox = view.findViewById(R.id.cb_video);
    }
}
