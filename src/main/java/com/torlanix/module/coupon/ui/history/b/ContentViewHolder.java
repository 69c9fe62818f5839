/*
 * Wraps a coupon history row and keeps it typed, so binding code can reach its child views without
 * casting.
 */
package com.torlanix.module.coupon.ui.history.b;

import com.torlanix.module.coupon.ui.history.a.CouponHistoryItemView;

public final class ContentViewHolder extends HistoryViewHolder {

    public CouponHistoryItemView itemView;

    public ContentViewHolder(CouponHistoryItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

}
