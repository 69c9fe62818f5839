/*
 * Declares what a cart-backed coupon view exposes: the cart, clearing, a coupon id and a
 * completion listener.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public interface CouponCartView {

    ShoppingCartData getCart();

    void clear();

    void setCouponId(int couponId);

    void setListener(CouponCompleteListener listener);
}
