package unnamed;

import android.widget.SeekBar;

import com.ralviria.foldergallery.activity.LightActivity;

/**
 * Shows the light's opacity as a percentage while the bar moves and blends again on release.
 */
public class LightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LightActivity activity;

    public LightSeekBarListener(LightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.tvAlpha.setText(((int) ((((float) progress) / seekBar.getMax()) * 100.0f)) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyBlend();
    }
}
