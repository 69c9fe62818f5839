/*
 * Supplies a SharePrefs built from a Context. get() first pulls a Context from contextProvider and
 * then wraps it in a new SharePrefs, so every call yields a new object.
 */
package com.torlanix.module.coupon.di;

import android.content.Context;

import com.torlanix.ecoupon.SharePrefs;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactory implements Factory {

    private final CouponModule module;
    /**
     * Queried on each get() rather than in the constructor, so the Context is resolved only when a
     * SharePrefs is wanted.
     */
    private final Provider<Context> contextProvider;

    public ProvideImageLoaderFactory(CouponModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return proxyProvideImageLoader(module, contextProvider.get());
    }

    private static SharePrefs proxyProvideImageLoader(CouponModule instance, Context context) {
        return Preconditions.checkNotNull(new SharePrefs(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
