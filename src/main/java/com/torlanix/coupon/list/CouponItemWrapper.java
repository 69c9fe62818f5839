/*
 * Adapts one coupon to a list row; view type 0 makes the adapter create a coupon item holder and
 * bind this coupon.
 */
package com.torlanix.coupon.list;

import com.torlanix.data.model.php.PhpCouponItem;

public final class CouponItemWrapper implements CouponListItem {

    private PhpCouponItem couponItem;

    public CouponItemWrapper(PhpCouponItem couponItem) {
        this.couponItem = couponItem;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final PhpCouponItem getCouponItem() {
        return couponItem;
    }
}
