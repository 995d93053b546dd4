package unnamed;

import com.ralviria.foldergallery.activity.MusicActivity;
import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * When the user moves a thumb of the music range, the preview jumps to the new start.
 */
public class RangeChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {
    public final MusicActivity activity;

    /**
     * Both arguments are the music screen (the caller passes it twice).
     */
    public RangeChangeListener(MusicActivity activity, MusicActivity owner) {
        this.activity = activity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer min, Integer max) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(min);
        }
    }
}
