/*
 * Binds one filter group's options into a horizontal row. Each item is a drawable id shown as an
 * image. A done overlay marks the option whose position and group both match the FilterSelection
 * passed in. FilterAdapter passes its own shared selection and the parent row's position as
 * groupIndex, so only the chosen group's list can show a mark. Clicks go to a
 * FilterOptionClickListener made for each holder.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
    public int selectedPosition = -1;
    /**
     * Position of the parent row in FilterAdapter, compared with selection.group when binding.
     */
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
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivItemFilter2)
        public ImageView ivItemFilter2;
        @BindView(R.id.rlDoneFilter2)
        public RelativeLayout rlDoneFilter2;
        public final FilterOptionAdapter adapter;

        @Override
        public final void bind(Object obj) {
            // The list item must be an Integer drawable id.
            this.ivItemFilter2.setImageResource((Integer) obj);
            // Both checks are needed. A selection of group 2, position 1 marks item 1 only in the
            // group-2 list, and item 1 of group 3 stays unmarked.
            if (this.adapter.selection.position == getLayoutPosition() && this.adapter.groupIndex == this.adapter.selection.group) {
                this.rlDoneFilter2.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because holders are recycled and may still show a previous
                // row's mark.
                this.rlDoneFilter2.setVisibility(View.GONE);
            }
        }

        public ViewHolder(FilterOptionAdapter optionAdapter, View view) {
            super(view);
            this.adapter = optionAdapter;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new FilterOptionClickListener(this));
        }
    }
}
