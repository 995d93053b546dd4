package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.videos.photo.slideshow.R;

import unnamed.BaseViewHolder;

/**
 * Holder for one sticker, loaded by Glide from the app's assets.
 */
class StickerAdapter$ViewHolder extends BaseViewHolder {
    public final StickerAdapter adapter;
    @BindView(R.id.ivItemSticker)
    public ImageView ivItemSticker;

    @Override
    public final void bind(Object obj) {
        // The item is a path relative to the assets root.
        Glide.with(this.adapter.context).load("file:///android_asset/" + ((String) obj)).into(this.ivItemSticker);
    }

    public StickerAdapter$ViewHolder(StickerAdapter stickerAdapter, View view) {
        super(view);
        this.adapter = stickerAdapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(new StickerItemClickListener(this));
    }
}
