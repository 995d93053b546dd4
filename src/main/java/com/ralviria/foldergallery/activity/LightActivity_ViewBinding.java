/*
 * View binder for LightActivity: the constructor finds each required view in source, checks its
 * type, stores it in the activity's field, and puts debouncing click listeners on ivBack and
 * ivDone that call onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class LightActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as cleared.
     */
    private LightActivity target;

    /**
     * Kept so unbind can detach the listener.
     */
    private View ivBackView;

    private View ivDoneView;

    public LightActivity_ViewBinding(final LightActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the given description when the view is missing, and castView
        // checks that the view is an ImageView.
        target.ivPhotoEditLight = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivPhotoEditLight, "field 'ivPhotoEditLight'"),
                R.id.ivPhotoEditLight, "field 'ivPhotoEditLight'", ImageView.class);
        target.layoutAlpha = Utils.findRequiredView(source, R.id.layoutAlpha, "field 'layoutAlpha'");
        target.rvLight = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.rvLight, "field 'rvLight'"),
                R.id.rvLight, "field 'rvLight'", RecyclerView.class);
        target.seekBarLight = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.seekBarLight, "field 'seekBarLight'"),
                R.id.seekBarLight, "field 'seekBarLight'", SeekBar.class);
        target.tvAlpha = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvAlpha, "field 'tvAlpha'"),
                R.id.tvAlpha, "field 'tvAlpha'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // Both views share onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
        view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        ivDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onViewClicked(p0); } });
    }

    @Override
    public void unbind() {
        LightActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPhotoEditLight = null;
        target.layoutAlpha = null;
        target.rvLight = null;
        target.seekBarLight = null;
        target.tvAlpha = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the listener objects.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivDoneView.setOnClickListener(null);
        this.ivDoneView = null;
    }
}
