/*
 * Per-screen injector: the builder takes the activity, coupon id, origin and menu delegate, and
 * build() yields a component that fills CouponDetailFragment's injected fields.
 */
package com.torlanix.module.coupon.ui.detail;

import android.app.Activity;

public interface DetailComponent {

    interface Builder {

        Builder setCouponId(int couponId);

        Builder setActivity(Activity activity);

        Builder setMenuDelegate(DetailContract.MenuDelegate menuDelegate);

        Builder setFrom(String from);

        DetailComponent build();
    }

    void inject(CouponDetailFragment fragment);
}
