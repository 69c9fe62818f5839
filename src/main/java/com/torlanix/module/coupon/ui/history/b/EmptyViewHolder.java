/*
 * Holder for a history row with no bound content; it only wraps the view.
 */
package com.torlanix.module.coupon.ui.history.b;

import android.view.View;

public final class EmptyViewHolder extends HistoryViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

}
