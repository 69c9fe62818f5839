/*
 * Picks one of two service calls by slaveId, subscribes to the Flowable it returns, and passes
 * each CouponOffline, or the failure, on to the view. The subscription goes into the shared
 * DisposableHolder, so whoever clears that holder also cancels a load still in flight. The
 * presenter keeps no other state.
 */
package com.torlanix.module.coupon.ui.use.offline;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.model.CouponOffline;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.CouponVerifyException;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Loads the coupon to show at a store: using it now (no slave id yet) or showing a coupon already
 * used (from the history, with its slave id).
 */
public final class CouponOfflinePresenter {
    final CouponOfflineView view;
    final CouponService service;
    private final DisposableHolder disposableHolder;
    private final int couponId;
    private final int slaveId;

    public CouponOfflinePresenter(CouponOfflineView view, CouponService service,
                                  DisposableHolder disposableHolder, int couponId, int slaveId) {
        this.view = view;
        this.service = service;
        this.disposableHolder = disposableHolder;
        this.couponId = couponId;
        this.slaveId = slaveId;
    }

    public final void loadCoupon() {
        // Only showCoupon or showError hide this spinner again; onComplete does nothing, so a
        // Flowable that completes without an item leaves it visible.
        view.showLoading();
        // The detail screen passes -1: the coupon is used now.
        Flowable<CouponOffline> coupon = slaveId == -1
                ? service.useCouponOffline(couponId)
                : service.getCouponBarcode(couponId, slaveId);
        // Adding the subscriber to the holder ties it to the screen: clearing the holder disposes
        // it, and no later callback reaches the view.
        disposableHolder.add((Disposable) coupon.subscribeWith(new DisposableSubscriber<CouponOffline>() {
            @Override
            public void onNext(CouponOffline couponOffline) {
                view.showCoupon(couponOffline);
            }

            @Override
            public void onError(Throwable t) {
                // A CouponVerifyException carries a code that the view maps to its own text; any
                // other failure is shown with its raw message.
                if (t instanceof CouponVerifyException) {
                    view.showError(((CouponVerifyException) t).errorCode);
                } else {
                    view.showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
