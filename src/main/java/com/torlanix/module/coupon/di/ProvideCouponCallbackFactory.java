/*
 * Supplies a CouponServiceMarker. Every get() creates a new anonymous implementation with an empty
 * body, so two calls give two distinct objects that differ only in identity, and the null check on
 * a fresh object never fails.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.module.coupon.service.CouponServiceMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCouponCallbackFactory implements Factory {
    private final CouponModule module;

    public ProvideCouponCallbackFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideCallback(module);
    }

    private static CouponServiceMarker proxyProvideCallback(CouponModule instance) {
        return (CouponServiceMarker) Preconditions.checkNotNull(new CouponServiceMarker() {
        }, "Cannot return null from a non-@Nullable @Provides method");
    }
}
