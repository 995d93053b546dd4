/*
 * On a sticker click, posts an "ADD_STICKER" MessageEvent carrying the item's asset path to the
 * default EventBus, then finishes the hosting screen.
 */
package com.ralviria.foldergallery.adapters;

import android.app.Activity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;

public final class StickerItemClickListener implements View.OnClickListener {
    public final StickerAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        EventBus dispatcher = EventBus.getDefault();
        dispatcher.post(new MessageEvent("ADD_STICKER", holder.adapter.getItem(holder.getLayoutPosition())));
        ((Activity) holder.adapter.context).finish();
    }

    public StickerItemClickListener(StickerAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
