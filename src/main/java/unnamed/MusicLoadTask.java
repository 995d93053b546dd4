package unnamed;

import android.content.Context;

import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the preview's default music off the main thread: the default track chosen by the "MUSIC"
 * setting is copied to temp.mp3 in the work folder and becomes app.musicData; then the preview
 * prepares it and starts playing (DispatchRunnable kind 8).
 */
public class MusicLoadTask extends Thread {
    /**
     * The default tracks: short tones made with ffmpeg (see the strings of the same names).
     */
    public static final int[] TRACKS = {R.raw.music_tone_1, R.raw.music_tone_2, R.raw.music_tone_3};
    public static final int[] NAMES = {R.string.music_tone_1, R.string.music_tone_2, R.string.music_tone_3};
    /**
     * Lengths of the tracks in milliseconds, as ffprobe measured the files.
     */
    public static final long[] DURATIONS = {8072, 8072, 8072};

    public final EditVideoActivity activity;

    public MusicLoadTask(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int index = PrefsManager.getInstance(activity).preferences.getInt("MUSIC", 0);
        if (index < 0 || index >= TRACKS.length) {
            index = 0;
        }
        try {
            activity.app.setMusicData(copyTrack(activity, index, new File(StoragePaths.getWorkDir(activity), "temp.mp3")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new DispatchRunnable(activity, 8));
        }
    }

    /**
     * Copies default track index to target (through a temporary file, so a player still reading
     * the old file is not disturbed) and describes it.
     */
    public static MusicTrack copyTrack(Context context, int index, File target) throws IOException {
        File part = new File(target.getPath() + ".part");
        try (InputStream in = context.getResources().openRawResource(TRACKS[index]);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        MusicTrack track = new MusicTrack();
        track.path = target.getAbsolutePath();
        track.name = context.getString(NAMES[index]);
        track.duration = DURATIONS[index];
        return track;
    }
}
