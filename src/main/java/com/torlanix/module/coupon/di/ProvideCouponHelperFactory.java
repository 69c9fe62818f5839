/*
 * Supplies an AppSettings. Every get() constructs a new one through its no-argument constructor,
 * so each caller gets its own object, and the null check on a fresh instance cannot fail.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCouponHelperFactory implements Factory {
    private final CouponModule module;

    public ProvideCouponHelperFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyTokenAppSettings(module);
    }

    private static AppSettings proxyTokenAppSettings(CouponModule instance) {
        return Preconditions.checkNotNull(new AppSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
