package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

/**
 * Binds the seven views of a filter row, including a nested RecyclerView, into a
 * FilterAdapter.ViewHolder and releases them again. Each view is found by id and cast to its
 * widget type, so a layout missing any of these ids, or holding another widget under one, fails
 * when the holder is created rather than later during bind.
 */
public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter.ViewHolder holder;

    public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivItemFilter = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivItemFilter, "field 'ivItemFilter'"), R.id.ivItemFilter, "field 'ivItemFilter'", ImageView.class);
        holder.ivNormal = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivNormal, "field 'ivNormal'"), R.id.ivNormal, "field 'ivNormal'", ImageView.class);
        holder.ivPressed = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivPressed, "field 'ivPressed'"), R.id.ivPressed, "field 'ivPressed'", ImageView.class);
        holder.ivSelect = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivSelect, "field 'ivSelect'"), R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        holder.rlItem = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
        // The row holds its own RecyclerView, looked up and cast like the plain views, so the
        // nested list is reachable through the holder.
        holder.rvFilterItem1 = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvFilterItem1, "field 'rvFilterItem1'"), R.id.rvFilterItem1, "field 'rvFilterItem1'", RecyclerView.class);
        holder.tvNameFilter = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvNameFilter, "field 'tvNameFilter'"), R.id.tvNameFilter, "field 'tvNameFilter'", TextView.class);
    }

    @Override
    public final void unbind() {
        FilterAdapter.ViewHolder holder = this.holder;
        // The null check makes unbind single-use: the first call clears holder and every field, so
        // a second call finds null and throws.
        if (holder != null) {
            this.holder = null;
            holder.ivItemFilter = null;
            holder.ivNormal = null;
            holder.ivPressed = null;
            holder.ivSelect = null;
            holder.rlItem = null;
            holder.rvFilterItem1 = null;
            holder.tvNameFilter = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
