/*
 * Supplies the AppMigration object that AppMigration.getInstance() returns, looked up on every
 * get(). If that returns null, checkNotNull throws NullPointerException carrying the given
 * message.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.AppMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceLocatorFactory implements Factory {
    private final CouponModule module;

    public ProvideServiceLocatorFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyServiceLocator(module);
    }

    private static AppMigration proxyServiceLocator(CouponModule instance) {
        return Preconditions.checkNotNull(AppMigration.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
