/*
 * Receives the loaded coupon list and stores its feed on the shared presenter. It then marks the
 * coupon side as loaded and lets the presenter decide whether a dialog should appear.
 */
package com.torlanix.ecoupon;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

public final class CouponListSubscriber extends ErrorSubscriber {
    final ECouponSharePresenter presenter;

    public CouponListSubscriber(ECouponSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        PhpCouponList phpCouponList = (PhpCouponList) o;
        presenter.coupons = phpCouponList.feed;
        presenter.couponLoaded = true;
        presenter.showDialogIfNeeded();
    }
}
