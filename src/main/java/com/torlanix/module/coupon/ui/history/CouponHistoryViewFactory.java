/*
 * Dagger factory that creates a new CouponHistoryView on the provided activity for each get call
 * and attaches the provided refresh listener before returning it.
 */
package com.torlanix.module.coupon.ui.history;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponHistoryViewFactory implements Factory {
    private final Provider<Activity> activityProvider;
    private final Provider<CouponHistoryView.RefreshedListener> listenerProvider;

    public CouponHistoryViewFactory(Provider<Activity> activityProvider, Provider<CouponHistoryView.RefreshedListener> listenerProvider) {
        this.activityProvider = activityProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        Activity activity = this.activityProvider.get();
        CouponHistoryView.RefreshedListener listener = this.listenerProvider.get();
        CouponHistoryView historyView = new CouponHistoryView(activity);
        // Attached before the view is handed out, because showItems, showError and showEmpty all
        // call this listener.
        historyView.setOnCouponHistoryRefreshedListener(listener);
        CouponHistoryView instance = historyView;
        return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    }

}
