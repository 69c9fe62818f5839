/*
 * Adapts the completable from an exchange request to an ExchangeCallback, passing completion and
 * errors straight through so the callback decides what the view shows.
 */
package com.torlanix.module.coupon.ui.point;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;

/* package */final class ExchangeCompletableObserver extends DisposableCompletableObserver {

	final CouponPointInteractor interactor;
	final CouponPointInteractor.ExchangeCallback callback;

	ExchangeCompletableObserver(CouponPointInteractor interactor, CouponPointInteractor.ExchangeCallback callback) {
		this.interactor = interactor;
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		callback.onComplete();
	}

	@Override
	public void onError(@NonNull Throwable error) {
		callback.onError(error);
	}
}
