package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;

/**
 * Sticker list adapter; holders get this adapter, whose context and items the click listener uses.
 */
public final class StickerAdapter extends BaseRecyclerAdapter {

    public StickerAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_sticker;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new StickerAdapter$ViewHolder(this, view);
    }
}
