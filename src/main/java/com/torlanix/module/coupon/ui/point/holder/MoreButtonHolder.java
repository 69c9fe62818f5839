/*
 * Looks up the row's more button once, in the constructor, by its CouponResourceIds id, so binding
 * code can reuse the TextView; if the row lacks that id, findViewById returns null and the field
 * holds null.
 */
package com.torlanix.module.coupon.ui.point.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

/**
 * The button below the point-exchange list that opens the member's own coupons.
 */
public final class MoreButtonHolder extends BaseCouponHolder {

    public final TextView moreButton;

    public MoreButtonHolder(View itemView) {
        super(itemView);
        moreButton = (TextView) itemView.findViewById(CouponResourceIds.CouponViewIds.my_coupon_more_button);
    }
}
