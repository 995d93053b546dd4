package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import unnamed.BaseViewHolder;

/**
 * Holder for one option inside an expanded filter group's strip.
 */
class FilterOptionAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.ivItemFilter2)
    public ImageView ivItemFilter2;
    @BindView(R.id.rlDoneFilter2)
    public RelativeLayout rlDoneFilter2;
    public final FilterOptionAdapter adapter;

    @Override
    public final void bind(Object obj) {
        this.ivItemFilter2.setImageResource(((Integer) obj).intValue());
        // Position alone is not enough. The click listener records both the row and this adapter's
        // mode, and only that pair marks the option as done.
        if (this.adapter.selection.position == getLayoutPosition() && this.adapter.groupIndex == this.adapter.selection.group) {
            this.rlDoneFilter2.setVisibility(View.VISIBLE);
        } else {
            this.rlDoneFilter2.setVisibility(View.GONE);
        }
    }

    public FilterOptionAdapter$ViewHolder(FilterOptionAdapter optionAdapter, View view) {
        super(view);
        this.adapter = optionAdapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(new FilterOptionClickListener(this));
    }
}
