/*
 * Shows a GPU-filtered preview of the edit photo and drives seven image adjustments from one
 * shared seek bar. Tapping a category highlights its row, sets the seek bar's maximum, records
 * adjustmentType and restores the bar's progress from adjustmentValues, or from a default when the
 * stored value is 0. Progress changes go to AdjustmentSeekBarListener, which is given this
 * activity. Done shows the loading dialog and starts BackgroundTask with code 4 on a new thread.
 * onStop and onDestroy each dismiss that dialog if it is still showing.
 */
package com.ralviria.foldergallery.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import unnamed.ActivityUtils;
import unnamed.AdjustmentSeekBarListener;
import unnamed.AdjustmentValues;
import unnamed.BackgroundTask;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ForbiddenCharacters;

public class AdjustmentAcivity extends BaseActivity {

    /**
     * Seek bar maximum for each category. Each category opens at half its maximum when it has no
     * stored value, except vignette, which opens at 0; for example hue 360 gives 180 and
     * temperature 4000 gives 2000.
     */
    public int maxBrightness = 100;
    public int maxContrast = 100;
    public int maxHue = 360;
    public int maxSaturation = 200;
    public int maxSharpen = 200;
    public int maxTemperature = 4000;
    public int maxVignette = 200;
    @BindView(R.id.gpuImageView)
    public GPUImageView gpuImageView;
    @BindView(R.id.seekBarAdjustment)
    public SeekBar seekBarAdjustment;
    @BindView(R.id.tvAlpha)
    public TextView tvAlpha;
    /**
     * Code of the adjustment the seek bar currently drives: 1 brightness, 2 contrast, 3 hue, 4
     * saturation, 5 sharpen, 6 temperature, 7 vignette. Each code equals that filter's position in
     * filters plus one.
     */
    public int adjustmentType;
    public GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
    public GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
    /**
     * Raw list of the seven filter instances, filled once in initViews in the same order as the
     * adjustment codes.
     */
    public ArrayList filters = new ArrayList<>();
    /**
     * Category rows toggled by highlightAdjustmentLayout. Each id must exist in the layout,
     * because findViewById is called for every one and its result is used directly.
     */
    public int[] adjustmentLayoutIds = {R.id.layoutBrightness, R.id.layoutContrast, R.id.layoutHue, R.id.layoutSaturation, R.id.layoutSharpen, R.id.layouttemperature, R.id.layoutVignette};
    /**
     * Stored value per adjustment, read whenever a category is reopened to put the seek bar back
     * where it was.
     */
    public AdjustmentValues adjustmentValues;
    public GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
    public GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
    public GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter();
    public GPUImageWhiteBalanceFilter temperatureFilter = new GPUImageWhiteBalanceFilter();
    public GPUImageHueFilter hueFilter = new GPUImageHueFilter();
    /**
     * Loading dialog, created in initViews, shown on Done and dismissed in onStop or onDestroy.
     */
    public AlertDialog progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_adjustment;
    }

    @Override
    public final void initViews() {

        // The banner gets its unit id from resources before load is called.
        BannerAdLoader bannerAd = new BannerAdLoader(this, (FrameLayout) findViewById(R.id.fl_banner_ad));
        String id = this.getString(R.string.admob_banner_id);
        bannerAd.adView.setAdUnitId(id);
        bannerAd.load();

        // Starting values are derived from the maxima: 100/200 = 0.5 brightness, 100/200 = 0.5
        // contrast, 360/2 = 180 hue, 200/200 = 1.0 saturation, 200/2 = 100 sharpen and 4000/2 =
        // 2000 temperature. No vignette value is passed.
        this.adjustmentValues = new AdjustmentValues(((float) this.maxBrightness) / 200.0f, ((float) this.maxContrast) / 200.0f, this.maxHue / 2, ((float) this.maxSaturation) / 200.0f, this.maxSharpen / 2, this.maxTemperature / 2);
        // Order matters here, since list position plus one matches adjustmentType.
        this.filters.add(this.brightnessFilter);
        this.filters.add(this.contrastFilter);
        this.filters.add(this.hueFilter);
        this.filters.add(this.saturationFilter);
        this.filters.add(this.sharpenFilter);
        this.filters.add(this.temperatureFilter);
        this.filters.add(this.vignetteFilter);
        // Built once and reused on every Done tap.
        this.progressDialog = ActivityUtils.createLoadingDialog(this, getResources().getString(R.string.message_wait));
        // The preview reads the photo from the edit path given by ForbiddenCharacters.
        this.gpuImageView.setImage(new File(ForbiddenCharacters.getEditPhotoPath(this)));
        // Fit the whole image inside the view, then drop the cached image and redraw
        GPUImageView gpuImageView = this.gpuImageView;
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        // mutate gives this seek bar its own drawable state, so the tint does not reach other
        // views sharing the same drawable. SRC_IN keeps the drawable's shape and replaces its
        // colour.
        Drawable mutate = seekBarAdjustment.getProgressDrawable().mutate();
        mutate.setColorFilter(Color.parseColor("#B6D0F8"), PorterDuff.Mode.SRC_IN);
        seekBarAdjustment.setProgressDrawable(mutate);
        // Progress changes are handled by this listener, which receives the activity; this class
        // does not react to them itself.
        seekBarAdjustment.setOnSeekBarChangeListener(new AdjustmentSeekBarListener(this));
        // Brightness is the category selected when the screen opens.
        showBrightnessAdjustment();
    }

    /**
     * Selects brightness, type 1, on a 0..100 bar.
     */
    public final void showBrightnessAdjustment() {
        highlightAdjustmentLayout(R.id.layoutBrightness);
        seekBarAdjustment.setVisibility(View.VISIBLE);
        seekBarAdjustment.setMax(this.maxBrightness);
        this.adjustmentType = 1;
        // A stored value of exactly 0 counts as unset and shows the midpoint 50. Otherwise
        // progress is the value times 100, so a stored 0.5 becomes 50.
        if (this.adjustmentValues.brightness == 0.0f) {
            seekBarAdjustment.setProgress(this.maxBrightness / 2);
        } else {
            seekBarAdjustment.setProgress((int) (this.adjustmentValues.brightness * 100.0f));
        }
    }

    /**
     * Selects the one row whose id matches and deselects the rest. An id not in
     * adjustmentLayoutIds leaves every row unselected.
     */
    public final void highlightAdjustmentLayout(int selectedId) {
        for (int index = 0; index < this.adjustmentLayoutIds.length; index++) {
            if (selectedId == this.adjustmentLayoutIds[index]) {
                findViewById(selectedId).setSelected(true);
            } else {
                findViewById(this.adjustmentLayoutIds[index]).setSelected(false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closing a dialog still on screen as the window goes away avoids a leaked-window error.
        // Both checks make repeat calls harmless.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The same dismissal on stop keeps the dialog from staying up while the activity is
        // hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The generated binding sends clicks on each listed id to this method, which tells them apart
     * by view id.
     */
    @OnClick({R.id.ivBack, R.id.ivDone, R.id.layoutBrightness, R.id.layoutContrast, R.id.layoutHue, R.id.layoutSaturation, R.id.layoutSharpen, R.id.layoutVignette, R.id.layouttemperature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivDone:
                // The null check covers a click before initViews created the dialog. The isShowing
                // check avoids showing it twice.
                if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
                // The work runs off the main thread as BackgroundTask with code 4 and is given
                // this activity.
                new Thread(new BackgroundTask(this, 4)).start();
                return;
            case R.id.layoutBrightness:
                showBrightnessAdjustment();
                return;
            case R.id.layoutContrast:
                highlightAdjustmentLayout(R.id.layoutContrast);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxContrast);
                this.adjustmentType = 2;
                // Contrast uses the same scale as brightness: a 0..100 bar, the stored value times
                // 100, and 0 meaning unset.
                if (this.adjustmentValues.contrast == 0.0f) {
                    seekBarAdjustment.setProgress(this.maxContrast / 2);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) (this.adjustmentValues.contrast * 100.0f));
                    return;
                }
            case R.id.layoutHue:
                highlightAdjustmentLayout(R.id.layoutHue);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxHue);
                this.adjustmentType = 3;
                // Hue is stored in seek bar units, so a stored 180 becomes progress 180 of 360.
                if (this.adjustmentValues.hue == 0.0f) {
                    seekBarAdjustment.setProgress(this.maxHue / 2);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) this.adjustmentValues.hue);
                    return;
                }
            case R.id.layoutSaturation:
                highlightAdjustmentLayout(R.id.layoutSaturation);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxSaturation);
                this.adjustmentType = 4;
                // Saturation is scaled by 100 on a 0..200 bar, so a stored 1.0 shows as 100, the
                // midpoint.
                if (this.adjustmentValues.saturation == 0.0f) {
                    seekBarAdjustment.setProgress(this.maxSaturation / 2);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) (this.adjustmentValues.saturation * 100.0f));
                    return;
                }
            case R.id.layoutSharpen:
                highlightAdjustmentLayout(R.id.layoutSharpen);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxSharpen);
                this.adjustmentType = 5;
                // Sharpen is stored in seek bar units on 0..200 and opens at 100 when unset.
                if (this.adjustmentValues.sharpen == 0.0f) {
                    seekBarAdjustment.setProgress(this.maxSharpen / 2);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) this.adjustmentValues.sharpen);
                    return;
                }
            case R.id.layoutVignette:
                highlightAdjustmentLayout(R.id.layoutVignette);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxVignette);
                this.adjustmentType = 7;
                // Unlike the other categories, vignette opens at 0 rather than mid-range. Its
                // stored value is used as progress directly.
                if (this.adjustmentValues.vignette == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) this.adjustmentValues.vignette);
                    return;
                }
            case R.id.layouttemperature:
                highlightAdjustmentLayout(R.id.layouttemperature);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.maxTemperature);
                // Temperature is code 6 even though its case follows vignette here, because the
                // codes follow the filters list, not the case order.
                this.adjustmentType = 6;
                // Temperature restores its raw stored value on 0..4000, or 2000 when unset.
                if (this.adjustmentValues.temperature == 0.0f) {
                    seekBarAdjustment.setProgress(this.maxTemperature / 2);
                    return;
                } else {
                    seekBarAdjustment.setProgress((int) this.adjustmentValues.temperature);
                    return;
                }
            default:
                return;
        }
    }
}
