/*
 * Runs after the cart refresh finishes: it first takes a new cart snapshot into the presenter,
 * then rebuilds the coupon list from that snapshot.
 */
package com.torlanix.module.coupon.ui.use.online;

import com.torlanix.module.coupon.service.CouponCompleteListener;

final class CartRefreshCallback implements CouponCompleteListener {

    final CartUpdateConsumer consumer;

    CartRefreshCallback(CartUpdateConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onDone() {
        consumer.presenter.cartData = consumer.presenter.service.getCart();
        consumer.presenter.loadCoupons();
    }
}
