/*
 * Shows the outcome of one coupon exchange on the presenter's view, reporting success with the
 * exchanged coupon or the error's message, and hides loading in both cases.
 */
package com.torlanix.module.coupon.ui.point;

import com.torlanix.module.coupon.model.Coupon;

final class PointExchangeCallback implements CouponPointInteractor.ExchangeCallback {

	final CouponPointPresenter presenter;
	final Coupon coupon;

	PointExchangeCallback(CouponPointPresenter presenter, Coupon coupon) {
		this.presenter = presenter;
		this.coupon = coupon;
	}

	@Override
	public final void onComplete() {
		presenter.view.showExchangeSuccess(coupon);
		presenter.view.hideLoading();
	}

	@Override
	public final void onError(Throwable error) {
		presenter.view.showMessage(error.getMessage());
		presenter.view.hideLoading();
	}
}
