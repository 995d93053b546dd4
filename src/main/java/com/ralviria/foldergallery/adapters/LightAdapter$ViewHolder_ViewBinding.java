/*
 * Binds the light row's image, border image and done layout into a LightAdapter.ViewHolder,
 * casting each view found by id and failing if one is missing or of another type; unbind then
 * releases all three and refuses a second call.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class LightAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LightAdapter.ViewHolder holder;

    public LightAdapter$ViewHolder_ViewBinding(LightAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivItemLight = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivItemLight, "field 'ivItemLight'"), R.id.ivItemLight, "field 'ivItemLight'", ImageView.class);
        holder.ivItemLightBoder = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivItemLightBoder, "field 'ivItemLightBoder'"), R.id.ivItemLightBoder, "field 'ivItemLightBoder'", ImageView.class);
        // The field rlDoneLight is filled from the view with id llDoneLight, and the error text
        // names the field, not the id, so search by id when the layout changes.
        holder.rlDoneLight = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.llDoneLight, "field 'rlDoneLight'"), R.id.llDoneLight, "field 'rlDoneLight'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        LightAdapter.ViewHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.ivItemLight = null;
            holder.ivItemLightBoder = null;
            holder.rlDoneLight = null;
            return;
        }
        // A repeated unbind ends here because the first call already cleared holder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
