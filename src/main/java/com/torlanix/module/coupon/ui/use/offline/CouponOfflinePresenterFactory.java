/*
 * Builds a fresh CouponOfflineView on every get(), taking the activity, the failure callback and
 * the from string from their providers at the moment of the call. Nothing is cached, so two calls
 * yield two separate views.
 */
package com.torlanix.module.coupon.ui.use.offline;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of the offline-use view that the presenter drives.
 */
public final class CouponOfflinePresenterFactory implements Factory<CouponOfflineView> {
    private final Provider<Activity> activityProvider;
    private final Provider<OfflineUseCallback> callbackProvider;
    private final Provider<String> fromProvider;

    public CouponOfflinePresenterFactory(Provider<Activity> activityProvider,
                                         Provider<OfflineUseCallback> callbackProvider,
                                         Provider<String> fromProvider) {
        this.activityProvider = activityProvider;
        this.callbackProvider = callbackProvider;
        this.fromProvider = fromProvider;
    }

    @Override
    public CouponOfflineView get() {
        // The activity becomes the view's context for inflation, and the callback is where the
        // view sends its failure messages.
        return new CouponOfflineView(activityProvider.get(), callbackProvider.get(), fromProvider.get());
    }
}
