/*
 * Wires the two views of a category row into a CategoryAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id and casts it, so a row layout that lacks an id or holds
 * a different widget type fails as soon as the holder is built.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoryAdapter.ViewHolder holder;

    public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.layoutItemCategory = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layoutItemCategory, "field 'layoutItemCategory'"), R.id.layoutItemCategory, "field 'layoutItemCategory'", LinearLayout.class);
        holder.tvNameCategory = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvNameCategory, "field 'tvNameCategory'"), R.id.tvNameCategory, "field 'tvNameCategory'", TextView.class);
    }

    @Override
    public final void unbind() {
        CategoryAdapter.ViewHolder holder = this.holder;
        // The holder field doubles as the bound-state flag, so unbind works once and any later
        // call reaches the exception below.
        if (holder != null) {
            this.holder = null;
            holder.layoutItemCategory = null;
            holder.tvNameCategory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
