/*
 * Handles each emission from the coupon service. It tells the list view the selection was
 * confirmed, then asks the cart view to refresh and report back through CartRefreshCallback.
 */
package com.torlanix.module.coupon.ui.use.online;

import io.reactivex.functions.Consumer;

final class CartUpdateConsumer implements Consumer {

    final CouponOnlineUsePresenter presenter;

    CartUpdateConsumer(CouponOnlineUsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object s) throws Exception {
        presenter.view.onSelectionConfirmed();
        presenter.service.setListener(new CartRefreshCallback(this));
    }
}
