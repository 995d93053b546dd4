package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FontListener;

/**
 * Font list adapter; holders reach listener and selectedPosition through the adapter passed to
 * them.
 */
public final class FontAdapter extends BaseRecyclerAdapter {

    public FontListener listener;
    /**
     * -1 matches no position, so no font row starts selected.
     */
    public int selectedPosition = -1;

    public FontAdapter(Context context, List list, FontListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_font;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new FontAdapter$ViewHolder(this, view);
    }
}
