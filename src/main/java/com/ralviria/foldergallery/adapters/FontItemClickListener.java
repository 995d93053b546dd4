/*
 * Handles a click on a font row. It marks the row as selected, stores the font file name on the
 * text screen and applies that font to its edit field. It then rebinds every row so the highlight
 * moves off the previous choice.
 */
package com.ralviria.foldergallery.adapters;

import android.graphics.Typeface;
import android.view.View;

import com.ralviria.foldergallery.activity.TextActivity;

import unnamed.FontListener;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        FontAdapter adapter = holder.adapter;
        adapter.selectedPosition = holder.getLayoutPosition();

        FontListener listener = holder.adapter.listener;
        // The item is the font file name under the "fonts/" asset folder.
        String font = (String) holder.adapter.getItem(holder.getLayoutPosition());

        // The adapter's listener must be a TextActivity, or this cast throws ClassCastException.
        TextActivity activity = (TextActivity) listener;
        activity.fontName = font;

        activity.edtView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + font));

        // A full refresh is needed because both the old and the new selected rows change their
        // look.
        holder.adapter.notifyDataSetChanged();
    }

    public FontItemClickListener(FontAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
