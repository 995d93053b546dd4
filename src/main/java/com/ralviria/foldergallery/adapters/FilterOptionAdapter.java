package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FilterSelection;

/**
 * Adapter of one filter group's options; holders get this adapter and read selection,
 * selectedPosition and groupIndex through it.
 */
public final class FilterOptionAdapter extends BaseRecyclerAdapter {

    public FilterSelection selection;
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    public int selectedPosition = -1;
    public int groupIndex;

    public FilterOptionAdapter(Context context, List list, FilterSelection selection, int groupIndex) {
        super(context, list);
        this.selection = selection;
        this.groupIndex = groupIndex;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_filter2;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new FilterOptionAdapter$ViewHolder(this, view);
    }
}
