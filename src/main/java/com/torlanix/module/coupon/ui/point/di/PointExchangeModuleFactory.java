/*
 * Supplies a new CouponPointExchangeAdapter on each get call, built from the activity the provider
 * returns, and checks the result against null through Preconditions.
 */
package com.torlanix.module.coupon.ui.point.di;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeAdapter;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointExchangeModuleFactory implements Factory<CouponPointExchangeAdapter> {

	private final Provider<CouponPointExchangeListActivity> activityProvider;

	public PointExchangeModuleFactory(Provider<CouponPointExchangeListActivity> provider) {
		activityProvider = provider;
	}

	@Override
	public final CouponPointExchangeAdapter get() {
		// The activity is fetched on every call, so each adapter is bound to whichever activity
		// the provider holds at that moment.
		CouponPointExchangeListActivity arg = activityProvider.get();
		return Preconditions.checkNotNull(new CouponPointExchangeAdapter(arg), "Cannot return null from a non-@Nullable @Provides method");
	}
}
