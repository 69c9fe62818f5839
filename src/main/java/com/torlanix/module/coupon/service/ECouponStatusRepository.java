/*
 * Wraps the member e-coupon status API call and holds a shared error hook. fetchStatus returns the
 * client's Flowable with errorConsumer attached, and KeyinPresenter attaches the same consumer to
 * its own key-in request.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.module.base.retrofit.ErrorHandler;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public final class ECouponStatusRepository {
    public final String apiToken;

    public ECouponStatusRepository(String apiToken) {
        this.apiToken = apiToken;
    }

    /**
     * Hands each error to ErrorHandler.handle as a side effect only. doOnError still forwards the
     * error downstream, so subscribers must handle it as well.
     */
    public final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        public final void accept(Throwable throwable) throws Exception {
            ErrorHandler.handle(throwable);
        }
    };

    /**
     * Sends the couponIds argument, not the stored apiToken field.
     */
    public final Flowable<ECouponStatusList> fetchStatus(String couponIds, String fbId) {
        return TorlaNixApiClient.fetchMemberECouponStatusList(couponIds, fbId).doOnError(this.errorConsumer);
    }
}
