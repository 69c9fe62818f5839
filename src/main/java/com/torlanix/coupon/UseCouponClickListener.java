/*
 * Opens the coupon-use screen for the check button bindCoupon shows on taken, used coupons. It
 * passes the user's coupon id with the flag true.
 */
package com.torlanix.coupon;

import android.view.View;

import com.torlanix.webutil.AppNavigator;

final class UseCouponClickListener implements View.OnClickListener {
    final CouponDetailFragment fragment;

    UseCouponClickListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        AppNavigator.openCouponUsing(fragment.getActivity(),
                fragment.couponItem.getCoupon().user_coupon_id, true);
    }
}
