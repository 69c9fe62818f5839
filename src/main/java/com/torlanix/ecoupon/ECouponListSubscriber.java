/*
 * Receives the loaded ecoupon promotion list and hands it to the shared presenter as its
 * promotion. It then sets the ecoupon-loaded flag and asks the presenter whether both lists are
 * now ready for a dialog.
 */
package com.torlanix.ecoupon;

import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

public final class ECouponListSubscriber extends ErrorSubscriber {
    final ECouponSharePresenter presenter;

    public ECouponListSubscriber(ECouponSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        ECouponShopECouponList eCouponShopECouponList = (ECouponShopECouponList) o;
        presenter.promotion = eCouponShopECouponList;
        presenter.ecouponLoaded = true;
        presenter.showDialogIfNeeded();
    }
}
