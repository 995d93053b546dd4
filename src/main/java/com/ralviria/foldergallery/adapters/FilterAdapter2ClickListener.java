package com.ralviria.foldergallery.adapters;

import android.view.View;

import unnamed.DataPositionEvent;
import unnamed.EventDispatcher;

/**
 * Records the tapped filter option and broadcasts it.
 */
public final class FilterAdapter2ClickListener implements View.OnClickListener {
    public final FilterAdapter2$ViewHolder holder;

    public FilterAdapter2ClickListener(FilterAdapter2$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.selectedPosition = this.holder.getLayoutPosition();
        // Position and mode are written before posting, so the event's listener object carries the
        // new choice.
        this.holder.adapter.listener.position = this.holder.adapter.selectedPosition;
        this.holder.adapter.listener.mode = this.holder.adapter.mode;
        EventDispatcher.getInstance().post(new DataPositionEvent("DATAPOSITION", this.holder.adapter.listener));
        // Only this strip is redrawn. Other strips update their marker the next time they are
        // bound.
        this.holder.adapter.notifyDataSetChanged();
    }
}
