/*
 * The row between unused and used coupons: view type 1 with no coupon, bound by the adapter as a
 * section header.
 */
package com.torlanix.coupon.list;

import com.torlanix.data.model.php.PhpCouponItem;

public final class SectionHeaderItem implements CouponListItem {

    public SectionHeaderItem(){}

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final PhpCouponItem getCouponItem() {
        return null;
    }
}
