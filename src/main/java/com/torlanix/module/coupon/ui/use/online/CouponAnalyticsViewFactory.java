/*
 * Dagger factory that builds a new coupon list view on each get call. The view is bound to the
 * provided activity and given the provided message callback as its analytics hook.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.app.Activity;

import com.torlanix.module.coupon.service.MessageCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponAnalyticsViewFactory implements Factory<CouponOnlineUseView> {
    private final Provider<Activity> activityProvider;
    private final Provider<MessageCallback> analyticsProvider;

    public CouponAnalyticsViewFactory(Provider<Activity> activityProvider,
            Provider<MessageCallback> analyticsProvider) {
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final CouponOnlineUseView get() {
        Activity activity = activityProvider.get();
        MessageCallback analytics = analyticsProvider.get();
        CouponOnlineUseView view = new CouponOnlineUseView(activity);
        view.setCouponAnalytics(analytics);
        // The view was just constructed, so it is never null here and this check always passes; it
        // keeps the non-null contract of the provides method.
        return Preconditions.checkNotNull(view,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
