/*
 * Injection entry point for the checkout coupon page. The activity gives the builder itself, its
 * request holder, its close listener and a cart flag, then builds the component and injects.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.app.Activity;

import com.torlanix.module.base.retrofit.DisposableHolder;

/**
 * 線上使用優惠券列表頁 ( = 結帳頁優惠券列表頁 )
 */
public interface OnlineUseComponent {

	void inject(CouponOnlineUseActivity activity);

    interface OnlineUseComponentBuilder {

        OnlineUseComponentBuilder activity(Activity activity);

        OnlineUseComponentBuilder requestContainer(DisposableHolder requestContainer);

        OnlineUseComponentBuilder finishListener(CouponOnlineUsePresenter.CloseListener finishListener);

        OnlineUseComponentBuilder cartEnabled(boolean cartEnabled);

        OnlineUseComponent build();
    }

}
