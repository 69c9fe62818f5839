/*
 * Supplies the TorlaNixApp instance, typed as Context, to whatever in the coupon graph asks for
 * one. get() looks it up on every call instead of keeping it, so it always follows what
 * getInstance() currently returns.
 */
package com.torlanix.module.coupon.di;

import android.content.Context;

import com.torlanix.TorlaNixApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory {
    private final CouponModule module;

    public ProvideContextFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideContext(module);
    }

    private static Context proxyProvideContext(CouponModule instance) {
        // Fails with a NullPointerException if called before TorlaNixApp.getInstance() returns a
        // value.
        return (Context) Preconditions.checkNotNull(TorlaNixApp.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
