/*
 * Declares injection into the point-exchange list activity, with a builder that takes the
 * disposable holder and the activity before build creates the component.
 */
package com.torlanix.module.coupon.ui.point.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

public interface PointExchangeComponent {
	void inject(CouponPointExchangeListActivity activity);

	interface ComponentBuilder {

		ComponentBuilder setApiClient(DisposableHolder holder);

		ComponentBuilder setActivity(CouponPointExchangeListActivity activity);

		PointExchangeComponent build();
	}
}
