/*
 * Dagger factory that builds a MyCouponLayout for the current activity and attaches the analytics
 * callback before handing it out. Each get() call reads both providers again and creates a new
 * layout, so two calls yield two distinct views.
 */
package com.torlanix.module.coupon.ui.my;

import android.app.Activity;

import com.torlanix.module.coupon.service.MessageCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponAnalyticsViewFactory implements Factory {

    private final Provider<Activity> activityProvider;
    private final Provider<MessageCallback> analyticsProvider;

    public CouponAnalyticsViewFactory(Provider<Activity> activityProvider, Provider<MessageCallback> analyticsProvider) {
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Activity activity = activityProvider.get();
        MessageCallback analytics = analyticsProvider.get();

        MyCouponLayout couponLayout = new MyCouponLayout(activity);
        // This must happen here because MyCouponActivity.onResume reads couponAnalytics directly;
        // without it that call would hit a null field.
        couponLayout.setCouponAnalytics(analytics);

        // The layout was just created with new, so this check never fails; it keeps the Dagger
        // provider contract.
        return Preconditions.checkNotNull(couponLayout, "Cannot return null from a non-@Nullable @Provides method");
    }
}
