/*
 * Handles a tap on a filter option: records the tapped position and the adapter's group index in
 * the adapter's shared selection object, posts it on the default EventBus tagged DATAPOSITION,
 * then redraws the list so the new choice shows.
 */
package com.ralviria.foldergallery.adapters;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final FilterOptionAdapter.ViewHolder holder;

    public FilterOptionClickListener(FilterOptionAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.selectedPosition = this.holder.getLayoutPosition();
        this.holder.adapter.selection.position = this.holder.adapter.selectedPosition;
        this.holder.adapter.selection.group = this.holder.adapter.groupIndex;
        EventBus.getDefault().post(new MessageEvent("DATAPOSITION", this.holder.adapter.selection));
        this.holder.adapter.notifyDataSetChanged();
    }
}
