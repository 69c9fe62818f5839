/*
 * State that carries only a coupon code string and no coupon summary.
 */
package com.torlanix.module.coupon.ui.use.online.state;

public final class CouponStateWithCode implements CouponState {
    public final String code;

    public CouponStateWithCode(String code) {
        this.code = code;
    }
}
