/*
 * Stateless Dagger factory shared through one static instance. Each get call still returns a new
 * cart bridge, so callers never share bridge objects.
 */
package com.torlanix.module.coupon.ui.use.online;

import com.torlanix.module.coupon.service.CouponCartView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponCartServiceFactory implements Factory<CouponCartView> {
    /**
     * One instance is enough because the factory holds no providers or state.
     */
    private static final CouponCartServiceFactory INSTANCE = new CouponCartServiceFactory();

    public static Factory<CouponCartView> create() {
        return INSTANCE;
    }

    @Override
    public final CouponCartView get() {
        return Preconditions.checkNotNull(new ECouponCartBridge(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
