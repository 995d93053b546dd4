/*
 * Handles a click on a light row. It stores the row position as the activity's blend mode and
 * shows the alpha controls for every row except 0. It then asks the activity to apply the blend
 * and rebinds the rows so the done overlay follows the selection.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;

import com.ralviria.foldergallery.activity.LightActivity;

import unnamed.LightListener;

public final class LightItemClickListener implements View.OnClickListener {
    public final LightAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        LightAdapter adapter = holder.adapter;
        adapter.selectedPosition = holder.getLayoutPosition();

        LightListener listener = holder.adapter.listener;
        int layoutPosition = holder.getLayoutPosition();

        // The adapter's listener must be a LightActivity, or this cast throws ClassCastException.
        LightActivity activity = (LightActivity) listener;
        activity.blendMode = layoutPosition;
        if (layoutPosition == 0) {
            // INVISIBLE hides the alpha controls for the original row but keeps their space in the
            // layout.
            activity.layoutAlpha.setVisibility(View.INVISIBLE);
        } else {
            activity.layoutAlpha.setVisibility(View.VISIBLE);
        }
        // Runs after blendMode is assigned, so applyBlend sees the new mode.
        activity.applyBlend();

        holder.adapter.notifyDataSetChanged();
    }

    public LightItemClickListener(LightAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
