/*
 * Drives the point-exchange screen. loadPoints fetches the loyalty balance and the coupon list
 * together and routes the merged result through ExchangeListObserver into a callback that updates
 * the view. exchangeCoupon runs one exchange request whose outcome reaches the view through
 * PointExchangeCallback. Both show loading first, each outcome path they set up hides it again,
 * and every subscription is handed to the interactor's disposable holder.
 */
package com.torlanix.module.coupon.ui.point;

import android.support.annotation.NonNull;

import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.PointCombiner;
import com.torlanix.module.coupon.service.ECouponStatusRepository;
import com.torlanix.module.coupon.service.GetCouponPointListException;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * ECoupon point exchange presenter
 */
public final class CouponPointPresenter {
    ExchangeContract.ExchangeView view;
	CouponPointInteractor interactor;

	public CouponPointPresenter(CouponPointInteractor interactor) {
        this.interactor = interactor;
    }

    public final void loadPoints() {
        view.showLoading();
        CouponPointInteractor.PointLoadCallback callback = new CouponPointInteractor.PointLoadCallback() {
            @Override
            public void onListLoaded(@NonNull List<ListItem> list) {
				// Loading is hidden here on success rather than in onBalanceLoaded, because the
				// balance is always reported first.
				if (list != null && list.size() > 0) {
					view.setCouponList(list);
				} else {
					view.showEmpty();
				}

                view.hideLoading();
            }

            @Override
            public void onBalanceLoaded(TotalBalancePointData balancePoint) {
                view.showTotalPoint(balancePoint.getTotalBalancePoint());

                // Without an earliest-expiring entry the view gets 0.0 points and a null date, so
                // no earlier values stay on screen.
                if (balancePoint.getEarliestExpirationPoint() != null) {
                    view.showEarliestExpirePoint(balancePoint.getEarliestExpirationPoint().getBalancePoint());
                    view.showEarliestExpireDate(balancePoint.getEarliestExpirationPoint().getExpireDate());
                } else {
                    view.showEarliestExpirePoint(0.0);
                    view.showEarliestExpireDate(null);
                }
            }

            @Override
            public void onLoadError(Throwable error) {
                // List-load failures get their own view handling, while any other error is shown
                // as a dialog with its message.
                if (error instanceof GetCouponPointListException) {
                    view.showLoadError((GetCouponPointListException) error);
                } else {
                    view.showErrorDialog(error.getMessage());
                }
                view.hideLoading();
            }
        };

        DisposableHolder apiClient = interactor.apiClient;
        CouponService service = interactor.service;
        Flowable balance = TorlaNixApiClient.fetchLoyaltyPoints(service.shopId);
        ECouponStatusRepository statusRepository = service.statusRepository;
        // combineLatest pairs the balance with the coupon list through PointCombiner. Errors from
        // the list request first reach the status repository's error consumer, then continue down
        // to onLoadError. single reduces the stream to one result and falls back to an empty
        // balance and an empty list if nothing is emitted.
        apiClient.add((Disposable) Flowable.combineLatest(balance,
                TorlaNixApiClient.fetchECouponPointList(service.shopId).doOnError(statusRepository.errorConsumer),
                new PointCombiner(service))
                .single(new PointListResult(new TotalBalancePointData(), new ArrayList<>()))
                .subscribeWith(new ExchangeListObserver(interactor, callback)));
    }

    /**
     * Exchanges the coupon for points; the view shows success or the server's message.
     */
    public final void exchangeCoupon(Coupon coupon) {
        view.showLoading();
        interactor.apiClient.add(interactor.service.exchangeCoupon(coupon.id)
                .subscribeWith(new ExchangeCompletableObserver(interactor, new PointExchangeCallback(this, coupon))));
    }
}
