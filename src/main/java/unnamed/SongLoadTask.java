/*
 * Loads the device's music on a background thread and hands it to the music screen on the main
 * thread. The songs list is set first. The adapter is built after that and copies it, and then the
 * first song starts.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralviria.foldergallery.activity.MusicActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's songs (MediaStore audio marked as music, with a length) by title, in the
 * background, then shows them on the music screen and starts the first one.
 */
public class SongLoadTask extends AsyncTask<Void, Void, ArrayList<MusicTrack>> {
    public final MusicActivity activity;

    public SongLoadTask(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<MusicTrack> doInBackground(Void... voids) {
        ArrayList<MusicTrack> list = new ArrayList<>();
        // The order of these columns fixes the indexes read below: 0 is the path, 1 the title, 2
        // the duration.
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION};
        // Both placeholders are "0", so the query keeps rows with IS_MUSIC not 0 and DURATION
        // above 0, sorted by title A to Z.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != ? AND " + MediaStore.Audio.Media.DURATION + " > ?",
                new String[]{"0", "0"}, MediaStore.Audio.Media.TITLE + " ASC");
        // If the resolver gives no cursor, the result is an empty list, so the screen shows no
        // songs and none starts.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows of files that are gone cannot be played or cut.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MusicTrack song = new MusicTrack();
                song.path = path;
                song.name = cursor.getString(1);
                song.duration = cursor.getLong(2);
                list.add(song);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<MusicTrack> list) {
        // The screen may have closed during the load; its views are then left alone and the result
        // is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.songs = list;
        activity.songList.setLayoutManager(new LinearLayoutManager(activity));
        // SongAdapter copies activity.songs in its constructor, so songs must be assigned on the
        // line before this.
        activity.songList.setAdapter(new SongAdapter(activity));
        // With no songs, nothing is selected or played.
        if (!list.isEmpty()) {
            activity.selectSong(0, true);
        }
    }
}
