/*
 * Creates a fresh CouponPointPresenter on each get call around whatever interactor the provider
 * returns, with the same non-null check as the other factories. The presenter's view is not set
 * here.
 */
package com.torlanix.module.coupon.ui.point.di;

import com.torlanix.module.coupon.ui.point.CouponPointInteractor;
import com.torlanix.module.coupon.ui.point.CouponPointPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponPointPresenterFactory implements Factory<CouponPointPresenter> {

	private final Provider<CouponPointInteractor> interactorProvider;

	public CouponPointPresenterFactory(Provider<CouponPointInteractor> provider) {
		interactorProvider = provider;
	}

	@Override
	public final CouponPointPresenter get() {
		return Preconditions.checkNotNull(new CouponPointPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
