package unnamed;

import android.graphics.PointF;
import android.widget.SeekBar;

import com.ralviria.foldergallery.activity.AdjustmentAcivity;

import java.text.DecimalFormat;
import java.util.Objects;

public final class AdjustmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustmentAcivity activity;

    public AdjustmentSeekBarListener(AdjustmentAcivity adjustmentAcivity) {
        this.activity = adjustmentAcivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        AdjustmentAcivity adjustmentAcivity = this.activity;
        Objects.requireNonNull(adjustmentAcivity);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        switch (Ordinals.of(adjustmentAcivity.adjustmentType)) {
            case 0:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxBrightness) * 100.0f)) + "%");
                return;
            case 1:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxContrast) * 100.0f)) + "%");
                return;
            case 2:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxHue) * 100.0f)) + "%");
                return;
            case 3:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxSaturation) * 100.0f)) + "%");
                return;
            case 4:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxSharpen) * 100.0f)) + "%");
                return;
            case 5:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxTemperature) * 100.0f)) + "%");
                return;
            case 6:
                adjustmentAcivity.tvAlpha.setText(((int) ((((float) i) / adjustmentAcivity.maxVignette) * 100.0f)) + "%");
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
        switch (Ordinals.of(adjustmentAcivity.adjustmentType)) {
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
        BrightnessFilter brightnessFilter = adjustmentAcivity.brightnessFilter;
        brightnessFilter.brightness = adjustmentAcivity.adjustmentValues.brightness - 0.5f;
        brightnessFilter.setFloat(brightnessFilter.brightnessLocation, brightnessFilter.brightness);
        adjustmentAcivity.filters.set(0, adjustmentAcivity.brightnessFilter);
        ContrastFilter contrastFilter = adjustmentAcivity.contrastFilter;
        contrastFilter.contrast = adjustmentAcivity.adjustmentValues.contrast + 0.5f;
        contrastFilter.setFloat(contrastFilter.contrastLocation, contrastFilter.contrast);
        adjustmentAcivity.filters.set(1, adjustmentAcivity.contrastFilter);
        HueFilter hueFilter = adjustmentAcivity.hueFilter;
        hueFilter.hue = adjustmentAcivity.adjustmentValues.hue - 180.0f;
        // Hue is passed to the shader in radians.
        hueFilter.setFloat(hueFilter.hueLocation, ((hueFilter.hue % 360.0f) * 3.1415927f) / 180.0f);
        adjustmentAcivity.filters.set(2, adjustmentAcivity.hueFilter);
        SaturationFilter saturationFilter = adjustmentAcivity.saturationFilter;
        saturationFilter.saturation = adjustmentAcivity.adjustmentValues.saturation;
        saturationFilter.setFloat(saturationFilter.saturationLocation, saturationFilter.saturation);
        adjustmentAcivity.filters.set(3, adjustmentAcivity.saturationFilter);
        SharpenFilter sharpenFilter = adjustmentAcivity.sharpenFilter;
        sharpenFilter.sharpness = (adjustmentAcivity.adjustmentValues.sharpen / 100.0f) - 1.0f;
        sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, sharpenFilter.sharpness);
        adjustmentAcivity.filters.set(4, adjustmentAcivity.sharpenFilter);
        adjustmentAcivity.temperatureFilter.setTemperature(adjustmentAcivity.adjustmentValues.temperature + 3000.0f);
        adjustmentAcivity.filters.set(5, adjustmentAcivity.temperatureFilter);
        PointF pointF = new PointF();
        pointF.x = 0.5f;
        pointF.y = 0.5f;
        VignetteFilter vignetteFilter = adjustmentAcivity.vignetteFilter;
        vignetteFilter.vignetteCenter = pointF;
        int i = vignetteFilter.vignetteCenterLocation;
        vignetteFilter.runOnDraw(new PointUniformTask(pointF, i));
        VignetteFilter vignetteFilter2 = adjustmentAcivity.vignetteFilter;
        vignetteFilter2.vignetteStrength = (-adjustmentAcivity.adjustmentValues.vignette / 100.0f) + 2.55f;
        vignetteFilter2.setFloat(vignetteFilter2.vignetteStrengthLocation, vignetteFilter2.vignetteStrength);
        adjustmentAcivity.filters.set(6, adjustmentAcivity.vignetteFilter);
        adjustmentAcivity.gpuImageView.setFilter(new FilterGroup(adjustmentAcivity.filters));
        adjustmentAcivity.gpuImageView.requestRender();
    }
}
