/*
 * Supplies a fixed version string. get() delegates to the static helper, whose checkNotNull throws
 * NullPointerException with the given message only on null, which a string literal can never be.
 */
package com.torlanix.module.coupon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiVersionFactory implements Factory {
    private final CouponModule module;

    public ProvideApiVersionFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideApiVersion(module);
    }


    private static String proxyProvideApiVersion(CouponModule instance) {
        return Preconditions.checkNotNull("2.33.5", "Cannot return null from a non-@Nullable @Provides method");
    }
}
