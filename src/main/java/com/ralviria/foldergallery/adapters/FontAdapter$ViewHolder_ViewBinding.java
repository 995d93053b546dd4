/*
 * Attaches the font row's layout and label views to a FontAdapter.ViewHolder by id, failing early
 * if either is missing or of the wrong type; unbind clears both fields and drops the holder
 * reference.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class FontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FontAdapter.ViewHolder holder;

    public FontAdapter$ViewHolder_ViewBinding(FontAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.layoutItemFont = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layoutItemFont, "field 'layoutItemFont'"), R.id.layoutItemFont, "field 'layoutItemFont'", LinearLayout.class);
        holder.tvItemFont = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvItemFont, "field 'tvItemFont'"), R.id.tvItemFont, "field 'tvItemFont'", TextView.class);
    }

    @Override
    public final void unbind() {
        FontAdapter.ViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.layoutItemFont = null;
            holder.tvItemFont = null;
            return;
        }
        // Reached on a second unbind, since the first call already set holder to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
