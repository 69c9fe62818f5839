/*
 * Supplies a CouponMessageManager built fresh on every get(), so this factory never shares one
 * manager between callers. checkNotNull on a newly constructed object never throws.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.module.coupon.service.CouponMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCouponServiceFactory implements Factory {
    private final CouponModule module;

    public ProvideCouponServiceFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyMessageManager(module);
    }

    private static CouponMessageManager proxyMessageManager(CouponModule instance) {
        return Preconditions.checkNotNull(new CouponMessageManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
