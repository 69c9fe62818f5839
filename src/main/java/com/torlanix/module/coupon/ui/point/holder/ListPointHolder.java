/*
 * Gives a list row typed access to its root view, which must itself be a PointInvalidTicketView;
 * for any other view the constructor cast throws ClassCastException.
 */
package com.torlanix.module.coupon.ui.point.holder;

import android.view.View;

import com.torlanix.module.coupon.ui.ticket.PointInvalidTicketView;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

/**
 * Holds the ticket of a point-exchange coupon that can no longer be exchanged.
 */
public final class ListPointHolder extends BaseCouponHolder {

    public final PointInvalidTicketView listView;

    public ListPointHolder(View itemView) {
        super(itemView);
        this.listView = (PointInvalidTicketView) itemView;
    }
}
