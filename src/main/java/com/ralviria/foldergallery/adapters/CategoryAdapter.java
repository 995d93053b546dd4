/*
 * Shows category names in a RecyclerView and highlights the row whose position equals
 * selectedPosition. Each ViewHolder gets its views from ButterKnife and a CategoryClickListener of
 * its own. A tap moves selectedPosition and refreshes the whole list, so bind redraws every row:
 * the selected one gets the title colour and bold text, all others white normal text.
 */
package com.ralviria.foldergallery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CategoryHost;
import unnamed.CategoryItem;

public final class CategoryAdapter extends BaseRecyclerAdapter {
    /**
     * Host that taps report to; CategoryClickListener casts it to StickerActivity, so a host of
     * any other type fails there.
     */
    public CategoryHost activity;
    /**
     * Layout position drawn as selected; it is never set in the constructor, so it starts at 0 and
     * the first row is highlighted until a tap changes it.
     */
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
        return new ViewHolder(this, view);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.layoutItemCategory)
        public LinearLayout layoutItemCategory;
        @BindView(R.id.tvNameCategory)
        public TextView tvNameCategory;
        public final CategoryAdapter adapter;

        @Override
        public final void bind(Object obj) {
            CategoryItem categoryItem = (CategoryItem) obj;
            this.tvNameCategory.setText(categoryItem.name);
            // Compared with the row's current layout position, so after a full refresh only the
            // row now at that position takes the highlight.
            if (this.adapter.selectedPosition == getLayoutPosition()) {
                this.tvNameCategory.setTextColor(this.adapter.context.getResources().getColor(R.color.color_title));
                this.tvNameCategory.setTypeface(null, Typeface.BOLD);
                // Pixels, which matches getDimension's pixel result.
                this.tvNameCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.adapter.context.getResources().getDimension(R.dimen._13sdp));
                return;
            }
            // Unselected rows must reset colour, typeface and size, since a recycled view may
            // still carry the selected style from an earlier bind.
            this.tvNameCategory.setTextColor(this.adapter.context.getResources().getColor(R.color.white));
            this.tvNameCategory.setTypeface(null, Typeface.NORMAL);
            this.tvNameCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.adapter.context.getResources().getDimension(R.dimen._13sdp));
        }

        public ViewHolder(CategoryAdapter categoryAdapter, View view) {
            super(view);
            this.adapter = categoryAdapter;
            // Fills layoutItemCategory and tvNameCategory through the generated binding, which
            // bind needs to be non-null before it can set text.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new CategoryClickListener(this));
        }
    }
}
