/*
 * Lists the default tracks from MusicLoadTask's parallel arrays and tracks one selected row. On a
 * tap, select stops any track already playing, copies the chosen raw track into the work folder
 * and plays it. It also stores the track as the app's chosen music and repaints the list so only
 * that row is highlighted.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.IOException;

/**
 * The music dialog's default tracks. A tap plays the track (activity.mediaPlayer) and makes it
 * app.chosenMusic; OK then makes it the slideshow's music.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {
    public final EditVideoActivity activity;
    /**
     * -1 means no row has been tapped yet, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_music_name);
            duration = view.findViewById(R.id.tv_music_duration);
        }
    }

    public MusicAdapter(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Milliseconds are cut to whole seconds, so 8072 becomes 8 and is shown as "00:08".
        long seconds = MusicLoadTask.DURATIONS[position] / 1000;
        holder.name.setText(MusicLoadTask.NAMES[position]);
        holder.duration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        holder.name.setTextColor(activity.getResources().getColor(position == selectedPosition ? R.color.color_title : R.color.text_color));
        // The position is read when the click happens, not when the row is bound, so a row rebound
        // since then still selects the right track.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    public void select(int position) {
        // NO_POSITION comes from a holder no longer bound to the list; there is then no track to
        // select.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The previous preview player is released first, so two tracks never play at once.
        activity.releasePreviewPlayer();
        try {
            MusicTrack track = MusicLoadTask.copyTrack(activity, position,
                    new File(StoragePaths.getWorkDir(activity), "default_" + position + ".mp3"));
            activity.app.chosenMusic = track;
            activity.mediaPlayer = MediaPlayer.create(activity, Uri.fromFile(new File(track.path)));
            // MediaPlayer.create gives null when the file cannot be prepared; the track is still
            // kept as the choice, only without sound.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        selectedPosition = position;
        // Every row is rebound so the old selection loses its highlight colour.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return MusicLoadTask.TRACKS.length;
    }
}
