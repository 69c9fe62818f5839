/*
 * Builds a CouponService by taking one value from each of six injected providers and passing them
 * to its constructor. Every get() call asks each provider again and returns a new CouponService,
 * so nothing is cached here and any sharing depends on what the providers return. The fields
 * follow the constructor's argument order, so adding or reordering a dependency means changing the
 * fields, this constructor and get() together.
 */
package com.torlanix.module.coupon.service;

import android.content.Context;

import com.torlanix.AppMigration;
import com.torlanix.AppSettings;
import com.torlanix.ecoupon.SharePrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CouponServiceFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> intProvider;
    private final Provider<ECouponStatusRepository> repositoryProvider;
    private final Provider<AppSettings> clientProvider;
    private final Provider<AppMigration> hostProvider;
    private final Provider<SharePrefs> dataProvider;

    public CouponServiceFactory(Provider<Context> contextProvider,
                                             Provider<Integer> intProvider,
                                             Provider<ECouponStatusRepository> repositoryProvider,
                                             Provider<AppSettings> clientProvider,
                                             Provider<AppMigration> hostProvider,
                                             Provider<SharePrefs> dataProvider) {

        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.hostProvider = hostProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in argument order; if one throws, no CouponService is created.
        return new CouponService(
            this.contextProvider.get(),
            this.intProvider.get(),
            this.repositoryProvider.get(),
            this.clientProvider.get(),
            this.hostProvider.get(),
            this.dataProvider.get()
        );
    }
}
