/*
 * Builds one titled row of the coupon detail. It is a vertical white LinearLayout that inflates
 * the detail_item layout into itself and exposes its title and content TextViews as
 * package-private fields for the caller to fill.
 */
package com.torlanix.module.coupon.ui.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds;

public final class CouponDetailItemView extends LinearLayout {

    TextView titleView;
    TextView contentView;

    public CouponDetailItemView(@NonNull Context context) {
        super(context);

        inflate(getContext(), CouponResourceIds.CouponLayoutIds.detail_item, this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // Padding is 8dp top and bottom and 10dp left and right, converted to pixels with the
        // device's display metrics.
        int dpV = DimensionUtils.dpToPx(8.0F, getResources().getDisplayMetrics());
        int dpH = DimensionUtils.dpToPx(10.0F, getResources().getDisplayMetrics());

        setPadding(dpH, dpV, dpH, dpV);

        titleView = (TextView) findViewById(CouponResourceIds.CouponViewIds.detail_item_title);
        contentView = (TextView) findViewById(CouponResourceIds.CouponViewIds.detail_item_content);
    }
}
