/*
 * Holds a title row, looking up its TextView once at construction so binding does not need to
 * search the view tree again.
 */
package com.torlanix.module.coupon.ui.list.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;

public final class CouponTitleHolder extends BaseCouponHolder {

    public TextView title;

    public CouponTitleHolder(View itemView) {
        super(itemView);

        // Yields null if the row lacks that id; the cast of null succeeds, so the failure only
        // appears when the field is used.
        title = (TextView) itemView.findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_title);
    }
}
