/*
 * Receives the rows' clicks: one call opens a coupon's detail, the other picks a coupon at its
 * list position.
 */
package com.torlanix.module.coupon.ui.use.online;

import com.torlanix.module.coupon.model.CouponSummary;

public interface OnlineCouponItemClickListener {

    void onDetailClick(CouponSummary coupon);

    void onUsableItemClick(CouponSummary coupon, int position);
}
