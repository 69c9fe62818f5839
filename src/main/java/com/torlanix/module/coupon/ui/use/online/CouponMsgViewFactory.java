/*
 * Dagger factory that builds a new KeyinView on each get call, on the provided activity, and gives
 * it the provided message manager before returning it.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.app.Activity;

import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.ui.keyin.KeyinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponMsgViewFactory implements Factory<KeyinView> {
    private final Provider<Activity> activityProvider;
    private final Provider<CouponMessageManager> msgManagerProvider;

    public CouponMsgViewFactory(Provider<Activity> activityProvider,
            Provider<CouponMessageManager> msgManagerProvider) {
        this.activityProvider = activityProvider;
        this.msgManagerProvider = msgManagerProvider;
    }

    @Override
    public final KeyinView get() {
        Activity activity = activityProvider.get();
        CouponMessageManager msgManager = msgManagerProvider.get();
        // No presenter is set here. The activity calls setPresenter after injection, so until then
        // the view has a manager but no presenter.
        KeyinView msgView = new KeyinView(activity);
        msgView.setMsgManager(msgManager);
        return Preconditions.checkNotNull(msgView,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
