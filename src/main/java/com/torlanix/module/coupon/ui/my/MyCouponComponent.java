/*
 * Injection contract for the my-coupons screen. The builder collects the activity, a
 * DisposableHolder, a CompositeDisposable and a boolean flag, and build() returns a component
 * whose inject method fills MyCouponActivity's fields.
 */
package com.torlanix.module.coupon.ui.my;

import android.app.Activity;

import com.torlanix.module.base.retrofit.DisposableHolder;

import io.reactivex.disposables.CompositeDisposable;

public interface MyCouponComponent {

    void inject(MyCouponActivity activity);

    interface MyCouponComponentBuilder {

        MyCouponComponentBuilder activity(Activity activity);

        MyCouponComponentBuilder retrofitHelper(DisposableHolder retrofitHelper);

        MyCouponComponentBuilder disposables(CompositeDisposable disposables);

        MyCouponComponentBuilder enabled(boolean bool);

        MyCouponComponent build();
    }
}
