/*
 * Binds StickerActivity's three views from a root view and routes clicks on the back image to
 * onViewClick through a debouncing listener. unbind nulls the activity's fields, detaches that
 * listener and drops the target. A second unbind throws IllegalStateException.
 */
package com.ralviria.foldergallery.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class StickerActivity_ViewBinding implements Unbinder {
    public StickerActivity target;
    /**
     * The back view is kept so unbind can remove its click listener after the activity field has
     * been nulled.
     */
    public View ivBackStickerView;

    public StickerActivity_ViewBinding(StickerActivity stickerActivity, View view) {
        this.target = stickerActivity;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        View backView = Utils.findRequiredView(view, R.id.ivBackSticker, "field 'ivBackSticker' and method 'onViewClick'");
        stickerActivity.ivBackSticker = (ImageView) Utils.castView(backView, R.id.ivBackSticker, "field 'ivBackSticker'", ImageView.class);
        this.ivBackStickerView = backView;
        // DebouncingOnClickListener passes only the first of closely spaced clicks to doClick.
        backView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { stickerActivity.onViewClick(p0); } });
        stickerActivity.rvCategorySticker = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvCategorySticker, "field 'rvCategorySticker'"), R.id.rvCategorySticker, "field 'rvCategorySticker'", RecyclerView.class);
        stickerActivity.rvSticker = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvSticker, "field 'rvSticker'"), R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        StickerActivity stickerActivity = this.target;
        // target is nulled on the first unbind, so it doubles as the already-unbound marker.
        if (stickerActivity != null) {
            this.target = null;
            stickerActivity.ivBackSticker = null;
            stickerActivity.rvCategorySticker = null;
            stickerActivity.rvSticker = null;
            this.ivBackStickerView.setOnClickListener(null);
            this.ivBackStickerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
