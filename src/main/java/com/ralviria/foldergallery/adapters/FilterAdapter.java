/*
 * Binds the list of filter groups. Each row takes its label from filterNames by its position and
 * its image from the Integer drawable id in the list. Every row after the first also gets a nested
 * horizontal list of that group's options, built by FilterOptionAdapter. Holders read the
 * adapter's public fields only while binding, so a change to selectedFilter or filterParams shows
 * only once the affected rows are bound again. The one filterParams object is handed to every
 * nested adapter, so each nested list judges its mark against the same selection.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.FilterItemListener;
import unnamed.FilterOptions;
import unnamed.FilterSelection;

/**
 * Filter list adapter; holders get this adapter and reach listener, selectedFilter and filterParams
 * through it.
 */
public final class FilterAdapter extends BaseRecyclerAdapter {

    public FilterItemListener listener;
    /**
     * Positions of the expanded groups, each wrapped in semicolons. For example ";2;5;" opens rows
     * 2 and 5, and the empty string opens none.
     */
    public String selectedFilter = "";
    /**
     * Shared selection object read by every nested option list. When its position is -1, the tick
     * goes to row 0 and no nested option is marked.
     */
    public FilterSelection filterParams = new FilterSelection(0, -1);

    /**
     * Indexed by layout position, so the list given to the constructor may hold at most nine
     * items; a tenth row makes bind throw ArrayIndexOutOfBoundsException.
     */
    public String[] filterNames = {"Original", "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3"};

    /**
     * Items in the list must be Integer drawable ids, since bind casts each one to Integer.
     */
    public FilterAdapter(Context context, List list, FilterItemListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        // Row layout that must contain every view id bound in ViewHolder.
        return R.layout.item_filter;
    }

    @Override
    public final BaseViewHolder onCreateHolder(View view) {
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivItemFilter)
        public ImageView ivItemFilter;
        @BindView(R.id.ivNormal)
        public ImageView ivNormal;
        @BindView(R.id.ivPressed)
        public ImageView ivPressed;
        @BindView(R.id.ivSelect)
        public ImageView ivSelect;
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;
        @BindView(R.id.rvFilterItem1)
        public RecyclerView rvFilterItem1;
        /**
         * Owning adapter, read at each bind for names, selection state and context.
         */
        public final FilterAdapter adapter;
        @BindView(R.id.tvNameFilter)
        public TextView tvNameFilter;

        @Override
        public final void bind(Object obj) {
            Integer num = (Integer) obj;
            // The label comes from the row position, not from the list item.
            this.tvNameFilter.setText(this.adapter.filterNames[getLayoutPosition()]);
            this.ivItemFilter.setImageResource(num);
            // Position -1 means no filter option is chosen, so the tick shows on row 0.
            if (this.adapter.filterParams.position == -1 && getLayoutPosition() == 0) {
                this.ivSelect.setVisibility(View.VISIBLE);
            } else {
                this.ivSelect.setVisibility(View.GONE);
            }
            // Row p builds a fresh option list from FilterOptions.options[p - 1] with group index
            // p. For example, row 3 reads options[2], because row 0 has no option group.
            if (getLayoutPosition() > 0) {
                FilterOptionAdapter optionAdapter = new FilterOptionAdapter(this.adapter.context, Arrays.asList(FilterOptions.options[getLayoutPosition() - 1]), this.adapter.filterParams, getLayoutPosition());
                this.rvFilterItem1.setLayoutManager(new LinearLayoutManager(this.adapter.context, RecyclerView.HORIZONTAL, false));
                this.rvFilterItem1.setAdapter(optionAdapter);
            }
            // Row 0 hides its nested list and both state images in every case. Other rows set all
            // three views either way, so a recycled holder drops the state of the row it showed
            // before.
            if (getLayoutPosition() == 0) {
                this.rvFilterItem1.setVisibility(View.GONE);
                this.ivNormal.setVisibility(View.GONE);
                this.ivPressed.setVisibility(View.GONE);
            } else if (this.adapter.selectedFilter.contains(new StringBuilder(";").append(getLayoutPosition()).append(";").toString())) {
                this.rvFilterItem1.setVisibility(View.VISIBLE);
                this.ivNormal.setVisibility(View.GONE);
                this.ivPressed.setVisibility(View.VISIBLE);
            } else {
                this.rvFilterItem1.setVisibility(View.GONE);
                this.ivNormal.setVisibility(View.VISIBLE);
                this.ivPressed.setVisibility(View.GONE);
            }
        }

        public ViewHolder(FilterAdapter filterAdapter, View view) {
            super(view);
            this.adapter = filterAdapter;
            // Views must be bound before any call to bind, which dereferences them. A missing
            // required view id makes ButterKnife throw here.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new ItemClickListener(this, 0));
        }
    }
}
