package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FilterItemListener;
import unnamed.FilterSelection;

/**
 * Filter list adapter; holders get this adapter and reach listener, selectedFilter and filterParams
 * through it.
 */
public final class FilterAdapter extends BaseRecyclerAdapter {

    public FilterItemListener listener;
    public String selectedFilter = "";
    public FilterSelection filterParams = new FilterSelection(0, -1);

    /**
     * Nine fixed labels, with "Original" at index 0.
     */
    public String[] filterNames = {"Original", "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3"};

    public FilterAdapter(Context context, List list, FilterItemListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_filter;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new FilterAdapter$ViewHolder(this, view);
    }
}
