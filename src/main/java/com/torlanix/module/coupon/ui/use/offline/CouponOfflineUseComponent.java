/*
 * Declares the graph that fills CouponOfflineUseActivity's presenter and view. The Builder takes
 * the activity, both ids, the from string, the failure callback and the subscription holder, and
 * build() turns them into the injector.
 */
package com.torlanix.module.coupon.ui.use.offline;

import android.app.Activity;

import com.torlanix.module.base.retrofit.DisposableHolder;

/**
 * Graph of the offline-use screen (a coupon's code and barcode shown at a store).
 */
public interface CouponOfflineUseComponent {

    void inject(CouponOfflineUseActivity activity);

    /**
     * Each setter returns the builder so the calls chain; the activity sets all six before calling
     * build.
     */
    interface Builder {
        Builder setActivity(Activity activity);

        Builder setSlaveId(int slaveId);

        Builder setCouponId(int couponId);

        Builder setView(OfflineUseCallback offlineUseCallback);

        Builder setApiClient(DisposableHolder disposableHolder);

        Builder setFrom(String from);

        CouponOfflineUseComponent build();
    }
}
