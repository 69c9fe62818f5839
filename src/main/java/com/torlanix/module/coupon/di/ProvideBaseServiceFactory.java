/*
 * Supplies the MemberAccessor held by the running TorlaNixApp. Every get() asks
 * TorlaNixApp.getInstance() afresh rather than keeping a result, so it returns whatever accessor
 * the app holds at that moment.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.navigation.MemberAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBaseServiceFactory implements Factory {

    private final CouponModule module;

    public ProvideBaseServiceFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideBaseService(module);
    }

    private static MemberAccessor proxyProvideBaseService(CouponModule instance) {
        // A null getInstance() throws before the check is reached.
        return Preconditions.checkNotNull(TorlaNixApp.getInstance().getMemberAccessor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
