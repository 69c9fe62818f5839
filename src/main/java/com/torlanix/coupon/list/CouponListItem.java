/*
 * A coupon list row: its view type and the coupon it shows.
 */
package com.torlanix.coupon.list;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * List Item
 */
public interface CouponListItem {
    int getViewType();

    PhpCouponItem getCouponItem();
}
