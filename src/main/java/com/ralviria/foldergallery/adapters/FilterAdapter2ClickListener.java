package com.ralviria.foldergallery.adapters;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;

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
        this.holder.adapter.selection.position = this.holder.adapter.selectedPosition;
        this.holder.adapter.selection.group = this.holder.adapter.groupIndex;
        EventBus.getDefault().post(new MessageEvent("DATAPOSITION", this.holder.adapter.selection));
        // Only this strip is redrawn. Other strips update their marker the next time they are
        // bound.
        this.holder.adapter.notifyDataSetChanged();
    }
}
