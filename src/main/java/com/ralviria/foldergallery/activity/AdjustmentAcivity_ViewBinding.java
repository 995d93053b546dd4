/*
 * Connects AdjustmentAcivity to its inflated layout. The constructor fills the activity's three
 * bound view fields and routes clicks on nine views to onViewClicked. Each clickable view is kept
 * in a field so unbind can remove its listener and drop the reference. unbind may run only once: a
 * second call throws, because target is already null.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class AdjustmentAcivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as cleared.
     */
    public AdjustmentAcivity target;
    /**
     * These view references are kept only so unbind can detach their click listeners.
     */
    public View backView;
    public View doneView;
    public View brightnessView;
    public View contrastView;
    public View hueView;
    public View saturationView;
    public View sharpenView;
    public View vignetteView;
    public View temperatureView;

    public AdjustmentAcivity_ViewBinding(AdjustmentAcivity adjustmentAcivity, View view) {
        this.target = adjustmentAcivity;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // of the expected class. The quoted string names the member in that exception's message.
        adjustmentAcivity.gpuImageView = (GPUImageView) Utils.castView(Utils.findRequiredView(view, R.id.gpuImageView, "field 'gpuImageView'"), R.id.gpuImageView, "field 'gpuImageView'", GPUImageView.class);
        adjustmentAcivity.seekBarAdjustment = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seekBarAdjustment, "field 'seekBarAdjustment'"), R.id.seekBarAdjustment, "field 'seekBarAdjustment'", SeekBar.class);
        adjustmentAcivity.tvAlpha = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvAlpha, "field 'tvAlpha'"), R.id.tvAlpha, "field 'tvAlpha'", TextView.class);
        // All nine views share one handler, and onViewClicked tells them apart by id.
        View clickable = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.backView = clickable;
        // The debouncing listener ignores repeat clicks until it re-enables itself on a later
        // main-thread pass. This keeps a quick double tap from reaching onViewClicked twice.
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.ivDone, "method 'onViewClicked'");
        this.doneView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutBrightness, "method 'onViewClicked'");
        this.brightnessView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutContrast, "method 'onViewClicked'");
        this.contrastView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutHue, "method 'onViewClicked'");
        this.hueView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutSaturation, "method 'onViewClicked'");
        this.saturationView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutSharpen, "method 'onViewClicked'");
        this.sharpenView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layoutVignette, "method 'onViewClicked'");
        this.vignetteView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
        clickable = Utils.findRequiredView(view, R.id.layouttemperature, "method 'onViewClicked'");
        this.temperatureView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { adjustmentAcivity.onViewClicked(p0); } });
    }

    @Override
    public final void unbind() {
        // Reading target into a local first lets the null check catch a second unbind call.
        AdjustmentAcivity adjustmentAcivity = this.target;
        if (adjustmentAcivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding counts as cleared even if a later
        // step throws.
        this.target = null;
        // Nulling the activity's fields releases its references to the views of the old layout.
        adjustmentAcivity.gpuImageView = null;
        adjustmentAcivity.seekBarAdjustment = null;
        adjustmentAcivity.tvAlpha = null;
        // Each listener is removed before its field is nulled, so the views stop holding anonymous
        // listeners that capture the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.brightnessView.setOnClickListener(null);
        this.brightnessView = null;
        this.contrastView.setOnClickListener(null);
        this.contrastView = null;
        this.hueView.setOnClickListener(null);
        this.hueView = null;
        this.saturationView.setOnClickListener(null);
        this.saturationView = null;
        this.sharpenView.setOnClickListener(null);
        this.sharpenView = null;
        this.vignetteView.setOnClickListener(null);
        this.vignetteView = null;
        this.temperatureView.setOnClickListener(null);
        this.temperatureView = null;
    }
}
