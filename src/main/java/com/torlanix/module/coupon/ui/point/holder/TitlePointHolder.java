/*
 * Looks up the row's title view once, in the constructor, by its CouponResourceIds id, so binding
 * code can reuse the TextView; if the row lacks that id, findViewById returns null and the field
 * holds null.
 */
package com.torlanix.module.coupon.ui.point.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;

/**
 * A section title of the point-exchange list, in the coupon list's separator row.
 */
public final class TitlePointHolder extends BaseCouponHolder {

    public final TextView titleView;

    public TitlePointHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_title);
    }
}
