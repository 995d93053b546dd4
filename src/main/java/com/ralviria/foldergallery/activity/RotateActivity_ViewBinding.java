/*
 * Connects RotateActivity to its layout. The constructor looks up the photo view and seven
 * clickable views in source, stores the photo view on the target and routes every click to
 * target.onViewClicked. The listeners are DebouncingOnClickListener instances, so a rapid second
 * tap is dropped instead of running a tool twice. unbind clears the target, listeners and
 * references so the views no longer hold the activity, and it may run only once.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviria.foldergallery.customview.scaleimageview.ScaleImageView;
import com.video.videos.photo.slideshow.R;

public class RotateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value marks the binding as live.
     */
    public RotateActivity target;
    public View btnBack;
    public View btnDone;
    public View layoutCrop;
    public View layoutFlipX;
    public View layoutFlipY;
    public View layoutRotateL;
    public View layoutRotateR;

    /**
     * findRequiredView throws if an id is absent, and castView throws if the view is not a
     * ScaleImageView, so layout mismatches fail here and not at first use.
     */
    public RotateActivity_ViewBinding(RotateActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ivPhotoEditRotate, "field 'ivPhotoEditRotate'");
        target.ivPhotoEditRotate = (ScaleImageView) Utils.castView(view, R.id.ivPhotoEditRotate, "field 'ivPhotoEditRotate'", ScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        this.btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        this.btnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.layoutCrop, "method 'onViewClicked'");
        this.layoutCrop = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.layoutFlipX, "method 'onViewClicked'");
        this.layoutFlipX = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.layoutFlipY, "method 'onViewClicked'");
        this.layoutFlipY = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.layoutRotateL, "method 'onViewClicked'");
        this.layoutRotateL = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.layoutRotateR, "method 'onViewClicked'");
        this.layoutRotateR = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    }

    /**
     * A second call finds target already null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        RotateActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivPhotoEditRotate = null;
            this.btnBack.setOnClickListener(null);
            this.btnBack = null;
            this.btnDone.setOnClickListener(null);
            this.btnDone = null;
            this.layoutCrop.setOnClickListener(null);
            this.layoutCrop = null;
            this.layoutFlipX.setOnClickListener(null);
            this.layoutFlipX = null;
            this.layoutFlipY.setOnClickListener(null);
            this.layoutFlipY = null;
            this.layoutRotateL.setOnClickListener(null);
            this.layoutRotateL = null;
            this.layoutRotateR.setOnClickListener(null);
            this.layoutRotateR = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
