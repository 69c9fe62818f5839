/*
 * Dagger factory that builds a new CouponListRefresher on each get(). It reads the activity, the
 * message manager, the analytics callback and the refresh listener from their providers, creates
 * the refresher for the activity, sets the other three on it, and returns it through a non-null
 * check that a new instance always passes.
 */
package com.torlanix.module.coupon.ui.list;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.service.MessageCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponListPresenterFactory implements Factory {
  private final Provider<Activity> activityProvider;

  private final Provider<CouponMessageManager> msgManagerProvider;

  private final Provider<MessageCallback> analyticsProvider;

  private final Provider<CouponListRefresher.OnCouponListRefreshedListener> listenerProvider;

  public CouponListPresenterFactory(Provider<Activity> activityProvider,
      Provider<CouponMessageManager> msgManagerProvider, Provider<MessageCallback> analyticsProvider,
      Provider<CouponListRefresher.OnCouponListRefreshedListener> listenerProvider) {
    this.activityProvider = activityProvider;
    this.msgManagerProvider = msgManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    Activity activity = activityProvider.get();
    CouponMessageManager msgManager = msgManagerProvider.get();
    MessageCallback couponAnalytics = analyticsProvider.get();
    CouponListRefresher.OnCouponListRefreshedListener listener = listenerProvider.get();
    // All four providers are read before the refresher is constructed, so a provider that throws
    // stops the build before any view exists.
    CouponListRefresher refresher = new CouponListRefresher(activity);
    refresher.setMsgManager(msgManager);
    refresher.setCouponAnalytics(couponAnalytics);
    refresher.setOnCouponListRefreshedListener(listener);
    return Preconditions.checkNotNull(refresher, "Cannot return null from a non-@Nullable @Provides method");
  }
}
