/*
 * Builds a new CouponPointInteractor on each get call from the service and disposable holder its
 * providers supply. Because both providers are asked again each time, whether instances are shared
 * depends on those providers. checkNotNull guards the result with the standard non-nullable
 * provider message.
 */
package com.torlanix.module.coupon.ui.point.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.point.CouponPointInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponPointInteractorFactory implements Factory<CouponPointInteractor> {

	private final Provider<CouponService> serviceProvider;
	private final Provider<DisposableHolder> apiClientProvider;

	public CouponPointInteractorFactory(Provider<CouponService> serviceProvider, Provider<DisposableHolder> clientProvider) {
		this.serviceProvider = serviceProvider;
		this.apiClientProvider = clientProvider;
	}

	@Override
	public final CouponPointInteractor get() {
		CouponService service = serviceProvider.get();
		DisposableHolder holder = apiClientProvider.get();
		return Preconditions.checkNotNull(new CouponPointInteractor(service, holder), "Cannot return null from a non-@Nullable @Provides method");
	}
}
