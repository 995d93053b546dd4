/*
 * Shows sticker images stored in the app's assets. Each list item is a path relative to the asset
 * root, and Glide loads it into the row's image. Clicks are handed to StickerItemClickListener,
 * created for each holder.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;

public final class StickerAdapter extends BaseRecyclerAdapter {

    /**
     * Items must be String asset paths, since bind casts each one to String.
     */
    public StickerAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_sticker;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        public final StickerAdapter adapter;
        @BindView(R.id.ivItemSticker)
        public ImageView ivItemSticker;

        @Override
        public final void bind(Object obj) {
            Glide.with(this.adapter.context).load("file:///android_asset/" + ((String) obj)).into(this.ivItemSticker);
        }

        public ViewHolder(StickerAdapter stickerAdapter, View view) {
            super(view);
            this.adapter = stickerAdapter;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new StickerItemClickListener(this));
        }
    }
}
