/*
 * Handles a tap on a category row. It loads that category's sticker files through the host
 * StickerActivity, hands its sticker list to the sticker adapter and redraws it, then marks the
 * tapped row as selected and redraws the category list.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;

import com.ralviria.foldergallery.activity.StickerActivity;

import unnamed.CategoryHost;
import unnamed.CategoryItem;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.ViewHolder holder;

    public CategoryClickListener(CategoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CategoryHost categoryHost = this.holder.adapter.activity;
        CategoryItem categoryItem = (CategoryItem) this.holder.adapter.getItem(this.holder.getLayoutPosition());
        // The host must be a StickerActivity; any other CategoryHost throws ClassCastException at
        // this cast.
        StickerActivity activity = (StickerActivity) categoryHost;
        activity.loadStickerFiles(categoryItem);
        // The sticker list is loaded and given to the adapter before it is refreshed, so the redraw
        // shows the new category.
        activity.stickerAdapter.items = categoryItem.stickers;
        activity.stickerAdapter.notifyDataSetChanged();
        this.holder.adapter.selectedPosition = this.holder.getLayoutPosition();
        this.holder.adapter.notifyDataSetChanged();
    }
}
