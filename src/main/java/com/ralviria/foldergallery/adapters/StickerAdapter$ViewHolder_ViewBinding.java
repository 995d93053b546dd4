/*
 * Connects the sticker image view to a StickerAdapter.ViewHolder by id and type, throwing if the
 * layout lacks it, and clears that reference on unbind, which may run only once.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.videos.photo.slideshow.R;

public class StickerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StickerAdapter.ViewHolder holder;

    public StickerAdapter$ViewHolder_ViewBinding(StickerAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivItemSticker = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivItemSticker, "field 'ivItemSticker'"), R.id.ivItemSticker, "field 'ivItemSticker'", ImageView.class);
    }

    @Override
    public final void unbind() {
        StickerAdapter.ViewHolder holder = this.holder;
        // A null holder means the binding was already released.
        if (holder != null) {
            this.holder = null;
            holder.ivItemSticker = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
