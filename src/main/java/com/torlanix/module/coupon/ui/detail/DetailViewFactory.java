/*
 * Dagger factory that creates a new CouponDetailView for the activity on each get(). Before
 * returning it, the factory hands it the menu delegate, the message manager, the MessageCallback
 * used as coupon analytics, and the origin string.
 */
package com.torlanix.module.coupon.ui.detail;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.service.MessageCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailViewFactory implements Factory<CouponDetailView> {
  private final DetailModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<DetailContract.MenuDelegate> menuDelegateProvider;

  private final Provider<CouponMessageManager> msgManagerProvider;

  private final Provider<MessageCallback> couponAnalyticsProvider;

  private final Provider<String> fromProvider;

  public DetailViewFactory(
      DetailModule module,
      Provider<Activity> activityProvider,
      Provider<DetailContract.MenuDelegate> menuDelegateProvider,
      Provider<CouponMessageManager> msgManagerProvider,
      Provider<MessageCallback> couponAnalyticsProvider,
      Provider<String> fromProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.menuDelegateProvider = menuDelegateProvider;
    this.msgManagerProvider = msgManagerProvider;
    this.couponAnalyticsProvider = couponAnalyticsProvider;
    this.fromProvider = fromProvider;
  }

  @Override
  public CouponDetailView get() {
    Activity activity = activityProvider.get();
    DetailContract.MenuDelegate menuDelegate = menuDelegateProvider.get();
    CouponMessageManager msgManager = msgManagerProvider.get();
    MessageCallback couponAnalytics = couponAnalyticsProvider.get();
    String from = fromProvider.get();
    // A new view is made per call, and all four setters run before it is returned, so callers
    // receive it fully configured.
    CouponDetailView view = new CouponDetailView(activity);
    view.setMenuDelegate(menuDelegate);
    view.setMsgManager(msgManager);
    view.setCouponAnalytics(couponAnalytics);
    view.setFrom(from);
    // The check cannot fail for a freshly constructed view; it keeps the same non-null contract as
    // the presenter factory.
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }
}
