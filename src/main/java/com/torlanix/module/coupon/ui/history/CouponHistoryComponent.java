/*
 * Injection component that fills CouponHistoryFragment's fields; its Builder takes the activity,
 * the request DisposableHolder and the refresh listener, and build then creates the component.
 */
package com.torlanix.module.coupon.ui.history;

import android.app.Activity;

import com.torlanix.module.base.retrofit.DisposableHolder;

public interface CouponHistoryComponent {

    void inject(CouponHistoryFragment fragment);

    interface Builder {

        Builder setActivity(Activity activity);

        Builder setApiClient(DisposableHolder apiClient);

        Builder setRefreshedListener(CouponHistoryView.RefreshedListener listener);

        CouponHistoryComponent build();

    }

}
