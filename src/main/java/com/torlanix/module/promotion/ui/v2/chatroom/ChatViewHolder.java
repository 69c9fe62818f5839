package com.torlanix.module.promotion.ui.v2.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Wraps one chat row view unchanged; the adapter reads its itemView as a TextView.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
