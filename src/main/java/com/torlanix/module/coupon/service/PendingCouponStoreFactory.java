package com.torlanix.module.coupon.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new PendingCouponStore on every get() call from the provided Context. All instances
 * read the same default preferences file, so they see the same stored values.
 */
public final class PendingCouponStoreFactory implements Factory {
    private final Provider<Context> contextProvider;

    public PendingCouponStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new PendingCouponStore(
            this.contextProvider.get()
        );
    }
}
