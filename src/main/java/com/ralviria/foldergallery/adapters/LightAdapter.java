package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.LightListener;

public final class LightAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, the row whose click hides the alpha controls, so the first row counts as
     * selected before any tap.
     */
    public int selectedPosition = 0;
    public LightListener listener;

    public LightAdapter(Context context, List list, LightListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_light;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new LightAdapter$ViewHolder(this, view);
    }
}
