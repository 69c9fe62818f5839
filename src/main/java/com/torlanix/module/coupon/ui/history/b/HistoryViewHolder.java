/*
 * Common base for the history row holders, so one adapter can handle all of them through a single
 * type.
 */
package com.torlanix.module.coupon.ui.history.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    public HistoryViewHolder(View itemView) {
        super(itemView);
    }

}
