/*
 * Creates a new ECouponStatusRepository on every get() call, passing it the string taken from the
 * injected provider.
 */
package com.torlanix.module.coupon.service;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ECouponStatusRepositoryFactory implements Factory {
    private final Provider<String> tokenProvider;

    public ECouponStatusRepositoryFactory(Provider<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        return new ECouponStatusRepository(
            this.tokenProvider.get()
        );
    }
}
