package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.MusicActivity;

/**
 * Kind 16: the end of the music cut of MusicActivity (on the main thread). On success the cut
 * becomes the slideshow's music and the screen closes with RESULT_OK. When copying an mp3 stream
 * fails, the cut runs once more with re-encoding.
 */
public class FfmpegCallback implements ExecuteCallback {
    public final MusicActivity activity;
    public final int kind;

    public FfmpegCallback(MusicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            MusicTrack track = new MusicTrack();
            track.path = activity.outputPath;
            track.name = activity.songs.get(activity.currentIndex).name;
            track.duration = activity.selectedSeconds * 1000L;
            MyApplication.instance.setMusicData(track);
            if (activity.mediaPlayer != null) {
                activity.releasePlayer();
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (returnCode != Config.RETURN_CODE_CANCEL) {
            String input = activity.songs.get(activity.currentIndex).path;
            if (input.toLowerCase().contains(".mp3") && !activity.forceReencode) {
                activity.forceReencode = true;
                activity.cutSelectedRange();
            } else {
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
