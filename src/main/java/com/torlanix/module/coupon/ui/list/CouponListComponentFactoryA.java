/*
 * Dagger factory that builds a new KeyinView on each get(). It reads the activity and the message
 * manager from their providers, creates the view for that activity and attaches the manager before
 * returning it. No instance is cached, so two calls yield two separate views.
 */
package com.torlanix.module.coupon.ui.list;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.ui.keyin.KeyinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponListComponentFactoryA implements Factory {
  private final Provider<Activity> activityProvider;

  private final Provider<CouponMessageManager> msgManagerProvider;

  public CouponListComponentFactoryA(Provider<Activity> activityProvider,
      Provider<CouponMessageManager> msgManagerProvider) {
    this.activityProvider = activityProvider;
    this.msgManagerProvider = msgManagerProvider;
  }

  @Override
  public final Object get() {
    Activity activity = activityProvider.get();
    CouponMessageManager msgManager = msgManagerProvider.get();
    KeyinView keyinView = new KeyinView(activity);
    keyinView.setMsgManager(msgManager);
    // checkNotNull throws with this message on null; a freshly constructed view is never null, so
    // the check always passes here.
    return Preconditions.checkNotNull(keyinView, "Cannot return null from a non-@Nullable @Provides method");
  }
}
