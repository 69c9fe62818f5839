/*
 * Posts an ItemClickEvent on the default EventBus when a post's middle container is tapped,
 * carrying the item captured at construction; the subscriber decides what happens.
 */
package com.torlanix.fanpage;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.fanpage.event.ItemClickEvent;

import de.greenrobot.event.EventBus;

/**
 * Click listener that reports a middle-container click for the captured item.
 */
final class FanPageMiddleClickListener implements View.OnClickListener {
    final FanPageViewHolder holder;
    final FBData data;

    FanPageMiddleClickListener(FanPageViewHolder holder, FBData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // MIDDLE_CONTAINER is an alias of OPEN_LINK, so the posted event's type is 2.
        EventBus.getDefault().post(new ItemClickEvent(data, ItemClickEvent.MIDDLE_CONTAINER));
    }
}
