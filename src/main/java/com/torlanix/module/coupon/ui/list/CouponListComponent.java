/*
 * Dependency injection component that fills a CouponListFragment's fields. Its Builder collects
 * the activity, the refresh listener, a refresh flag, a disposables container and an API holder,
 * and build() produces the component whose inject call populates the fragment.
 */
package com.torlanix.module.coupon.ui.list;

import android.app.Activity;

import com.torlanix.module.base.retrofit.DisposableHolder;

import io.reactivex.disposables.CompositeDisposable;

public interface CouponListComponent {

    void inject(CouponListFragment fragment);

    interface Builder {

        Builder setActivity(Activity activity);

        Builder setRefresher(CouponListRefresher.OnCouponListRefreshedListener listener);

        Builder setRefresh(boolean isRefresh);

        Builder setDisposables(CompositeDisposable disposables);

        Builder setApiConfig(DisposableHolder apiConfig);

        CouponListComponent build();
    }

}
