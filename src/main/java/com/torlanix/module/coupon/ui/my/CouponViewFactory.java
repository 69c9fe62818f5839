/*
 * Dagger factory that creates a KeyinView for the current activity and attaches the
 * CouponMessageManager before returning it. Both providers are read again and a new view is built
 * on every get() call.
 */
package com.torlanix.module.coupon.ui.my;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.ui.keyin.KeyinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponViewFactory implements Factory {

    private final Provider<Activity> activityProvider;
    private final Provider<CouponMessageManager> serviceProvider;

    public CouponViewFactory(Provider<Activity> activityProvider, Provider<CouponMessageManager> serviceProvider) {
        this.activityProvider = activityProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        Activity activity = activityProvider.get();
        CouponMessageManager service = serviceProvider.get();

        KeyinView keyinView = new KeyinView(activity);
        // The manager is attached before the view is returned, so MyCouponActivity receives a
        // KeyinView that already has it when adding the view to its container.
        keyinView.setMsgManager(service);

        return Preconditions.checkNotNull(keyinView, "Cannot return null from a non-@Nullable @Provides method");
    }
}
