/*
 * Receives the single combined balance-and-coupons result. It reports the balance first and then
 * the list built by the interactor, so the list callback, which hides loading, runs last. A
 * failure skips both and goes straight to onLoadError.
 */
package com.torlanix.module.coupon.ui.point;

import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

final class ExchangeListObserver extends DisposableSingleObserver<PointListResult> {

	final CouponPointInteractor interactor;
	final CouponPointInteractor.PointLoadCallback callback;

	ExchangeListObserver(CouponPointInteractor interactor, CouponPointInteractor.PointLoadCallback callback) {
		this.interactor = interactor;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(PointListResult pointListResult) {
		// fall back to an empty balance object when none was returned
		callback.onBalanceLoaded(pointListResult.balance != null ? pointListResult.balance : new TotalBalancePointData());

		// A null coupon list becomes an empty one, which buildExchangeList turns into no rows and
		// the presenter into its empty state.
		List<ListItem> result = interactor.buildExchangeList(pointListResult.coupons != null
				? pointListResult.coupons : new ArrayList<Coupon>());

		callback.onListLoaded(result);
	}

	@Override
	public final void onError(Throwable error) {
		callback.onLoadError(error);
	}
}
