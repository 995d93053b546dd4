/*
 * Connects the adjustment slider to the activity's image preview. While the slider moves, only the
 * percentage label changes. When the finger lifts, the slider value is saved into the activity's
 * adjustment values and the whole filter chain is rebuilt from them. All state lives on the
 * activity, and adjustmentType picks which of seven settings the slider drives, counting from 1.
 * Every filter is reset from the stored values on each release, so earlier settings stay applied
 * while another is edited.
 */
package unnamed;

import android.graphics.PointF;
import android.widget.SeekBar;

import com.ralviria.foldergallery.activity.AdjustmentAcivity;

import java.text.DecimalFormat;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public final class AdjustmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustmentAcivity activity;

    public AdjustmentSeekBarListener(AdjustmentAcivity adjustmentAcivity) {
        this.activity = adjustmentAcivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustmentAcivity adjustmentAcivity = this.activity;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // adjustmentType starts at 1, so type 1 maps to case 0 (brightness), and other types leave
        // the label unchanged. The label shows progress as a share of that setting's maximum,
        // truncated to an int: progress 50 with a maximum of 200 gives 25%.
        switch (adjustmentAcivity.adjustmentType - 1) {
            case 0:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxBrightness) * 100.0f)) + "%");
                return;
            case 1:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxContrast) * 100.0f)) + "%");
                return;
            case 2:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxHue) * 100.0f)) + "%");
                return;
            case 3:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxSaturation) * 100.0f)) + "%");
                return;
            case 4:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxSharpen) * 100.0f)) + "%");
                return;
            case 5:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxTemperature) * 100.0f)) + "%");
                return;
            case 6:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) progress) / adjustmentAcivity.maxVignette) * 100.0f)) + "%");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AdjustmentAcivity adjustmentAcivity = this.activity;
        // Brightness, contrast and saturation are stored as progress divided by 100, so 50 becomes
        // 0.5. The other four keep the raw progress. An unknown type stores nothing but still
        // rebuilds the filters.
        switch (adjustmentAcivity.adjustmentType - 1) {
            case 0:
                adjustmentAcivity.adjustmentValues.brightness = ((float) adjustmentAcivity.seekBarAdjustment.getProgress()) / 100.0f;
                break;
            case 1:
                adjustmentAcivity.adjustmentValues.contrast = ((float) adjustmentAcivity.seekBarAdjustment.getProgress()) / 100.0f;
                break;
            case 2:
                adjustmentAcivity.adjustmentValues.hue = (float) adjustmentAcivity.seekBarAdjustment.getProgress();
                break;
            case 3:
                adjustmentAcivity.adjustmentValues.saturation = ((float) adjustmentAcivity.seekBarAdjustment.getProgress()) / 100.0f;
                break;
            case 4:
                adjustmentAcivity.adjustmentValues.sharpen = (float) adjustmentAcivity.seekBarAdjustment.getProgress();
                break;
            case 5:
                adjustmentAcivity.adjustmentValues.temperature = (float) adjustmentAcivity.seekBarAdjustment.getProgress();
                break;
            case 6:
                adjustmentAcivity.adjustmentValues.vignette = (float) adjustmentAcivity.seekBarAdjustment.getProgress();
                break;
        }
        // Each stored value is shifted before it reaches its filter: 0.5 gives brightness 0 and
        // contrast 1.0, and hue progress 180 gives 0. filters must already hold seven entries,
        // because set replaces slots 0 to 6 and throws otherwise.
        adjustmentAcivity.brightnessFilter.setBrightness(adjustmentAcivity.adjustmentValues.brightness - 0.5f);
        adjustmentAcivity.filters.set(0, adjustmentAcivity.brightnessFilter);
        adjustmentAcivity.contrastFilter.setContrast(adjustmentAcivity.adjustmentValues.contrast + 0.5f);
        adjustmentAcivity.filters.set(1, adjustmentAcivity.contrastFilter);
        // Hue is passed to the shader in radians.
        adjustmentAcivity.hueFilter.setHue(adjustmentAcivity.adjustmentValues.hue - 180.0f);
        adjustmentAcivity.filters.set(2, adjustmentAcivity.hueFilter);
        adjustmentAcivity.saturationFilter.setSaturation(adjustmentAcivity.adjustmentValues.saturation);
        adjustmentAcivity.filters.set(3, adjustmentAcivity.saturationFilter);
        // Sharpen progress 100 gives sharpness 0, and 200 gives 1.0. Temperature adds 3000, so
        // progress 2000 sets 5000.
        adjustmentAcivity.sharpenFilter.setSharpness((adjustmentAcivity.adjustmentValues.sharpen / 100.0f) - 1.0f);
        adjustmentAcivity.filters.set(4, adjustmentAcivity.sharpenFilter);
        adjustmentAcivity.temperatureFilter.setTemperature(adjustmentAcivity.adjustmentValues.temperature + 3000.0f);
        adjustmentAcivity.filters.set(5, adjustmentAcivity.temperatureFilter);
        // The vignette is always centred on the middle of the image.
        PointF pointF = new PointF();
        pointF.x = 0.5f;
        pointF.y = 0.5f;
        adjustmentAcivity.vignetteFilter.setVignetteCenter(pointF);
        // The strength is where the darkening ends: 2.55 (past the corners) at 0, 0.55 at 200.
        adjustmentAcivity.vignetteFilter.setVignetteEnd((-adjustmentAcivity.adjustmentValues.vignette / 100.0f) + 2.55f);
        adjustmentAcivity.filters.set(6, adjustmentAcivity.vignetteFilter);
        // A fresh group is built from the updated list and a redraw is requested, so the preview
        // changes only on release.
        adjustmentAcivity.gpuImageView.setFilter(new GPUImageFilterGroup(adjustmentAcivity.filters));
        adjustmentAcivity.gpuImageView.requestRender();
    }
}
