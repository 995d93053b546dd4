package com.ralviria.foldergallery.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.videos.photo.slideshow.R;

import unnamed.BaseViewHolder;
import unnamed.CategoryItem;

/**
 * Holder for one sticker-category row. The row with the adapter's selectedPosition is drawn
 * highlighted; every other row is drawn plain.
 */
class CategoryAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutItemCategory)
    public LinearLayout layoutItemCategory;
    @BindView(R.id.tvNameCategory)
    public TextView tvNameCategory;
    public final CategoryAdapter adapter;

    @Override
    public final void bind(Object obj) {
        CategoryItem categoryItem = (CategoryItem) obj;
        this.tvNameCategory.setText(categoryItem.name);
        // Both branches set colour, typeface and size because holders are recycled. A branch that
        // skipped one would keep the previous row's look.
        if (this.adapter.selectedPosition == getLayoutPosition()) {
            this.tvNameCategory.setTextColor(this.adapter.context.getResources().getColor(R.color.color_title));
            // Style 1 is bold. The plain branch resets it to 0, normal.
            this.tvNameCategory.setTypeface(null, 1);
            // Unit 0 is pixels, which matches getDimension's pixel result.
            this.tvNameCategory.setTextSize(0, this.adapter.context.getResources().getDimension(R.dimen._13sdp));
            return;
        }
        this.tvNameCategory.setTextColor(this.adapter.context.getResources().getColor(R.color.white));
        this.tvNameCategory.setTypeface(null, 0);
        this.tvNameCategory.setTextSize(0, this.adapter.context.getResources().getDimension(R.dimen._13sdp));
    }

    public CategoryAdapter$ViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
        ButterKnife.bind(this, view);
        // Taps are handled by CategoryClickListener, which reads this holder's adapter and
        // position.
        view.setOnClickListener(new CategoryClickListener(this));
    }
}
