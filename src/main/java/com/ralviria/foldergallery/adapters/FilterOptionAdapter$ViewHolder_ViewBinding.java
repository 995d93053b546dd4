/*
 * Binds the holder's two view fields from a row view and clears them again. ButterKnife's Utils
 * throw during construction if either id is missing from the view or is of the wrong type.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

/**
 * Fills the option holder's image and done-marker views by id.
 */
public class FilterOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FilterOptionAdapter.ViewHolder holder;

    public FilterOptionAdapter$ViewHolder_ViewBinding(FilterOptionAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The quoted field name only labels the error thrown when the view is absent or mistyped.
        holder.ivItemFilter2 = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivItemFilter2, "field 'ivItemFilter2'"), R.id.ivItemFilter2, "field 'ivItemFilter2'", ImageView.class);
        holder.rlDoneFilter2 = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlDoneFilter2, "field 'rlDoneFilter2'"), R.id.rlDoneFilter2, "field 'rlDoneFilter2'", RelativeLayout.class);
    }

    /**
     * Nulls both view fields. A second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        FilterOptionAdapter.ViewHolder holder = this.holder;
        if (holder != null) {
            // Clearing the reference first makes any later unbind fail fast, instead of silently
            // nulling fields again.
            this.holder = null;
            holder.ivItemFilter2 = null;
            holder.rlDoneFilter2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
