/*
 * Supplies a fixed int, which get() boxes to an Integer because it returns Object. No null check
 * is applied, since a primitive can never be null.
 */
package com.torlanix.module.coupon.di;

import dagger.internal.Factory;

public final class ProvideRequestCodeFactory implements Factory {
    private final CouponModule module;

    public ProvideRequestCodeFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideRequestCode(module);
    }

    private static int proxyProvideRequestCode(CouponModule instance) {
        return 23556;
    }
}
