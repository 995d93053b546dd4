package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.MusicActivity;
import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The songs of the music screen that match the search (all of them at first). A tap plays the
 * song; the screen's own list and index stay those of all songs.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {
    public final MusicActivity activity;
    public final ArrayList<MusicTrack> shown = new ArrayList<>();

    public SongAdapter(MusicActivity activity) {
        this.activity = activity;
        shown.addAll(activity.songs);
    }

    /**
     * Shows the songs whose name contains the query, ignoring case; an empty query shows all.
     */
    public void filter(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (MusicTrack song : activity.songs) {
            if (needle.isEmpty() || (song.name != null && song.name.toLowerCase(Locale.ROOT).contains(needle))) {
                shown.add(song);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_song, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        MusicTrack song = shown.get(position);
        holder.name.setText(song.name);
        long seconds = song.duration / 1000;
        holder.duration.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        holder.itemView.setOnClickListener(v -> activity.selectSong(activity.songs.indexOf(song), true));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class SongHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;

        public SongHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_song_name);
            duration = itemView.findViewById(R.id.tv_song_duration);
        }
    }
}
