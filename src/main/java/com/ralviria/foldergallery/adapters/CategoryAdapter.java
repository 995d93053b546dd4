package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CategoryHost;

/**
 * Category list whose selectedPosition starts at 0, the int default, so the first category is
 * highlighted initially.
 */
public final class CategoryAdapter extends BaseRecyclerAdapter {
    public CategoryHost activity;
    public int selectedPosition;

    public CategoryAdapter(Context context, List list, CategoryHost categoryHost) {
        super(context, list);
        this.activity = categoryHost;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new CategoryAdapter$ViewHolder(this, view);
    }
}
