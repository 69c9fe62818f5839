/*
 * Lists the entry points of the coupon feature's dependency graph. Each getter hands back the
 * builder for one screen's subcomponent: list, detail, my coupons, point exchange, online use,
 * offline use and history. CouponComponentBuilder produces the component itself.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.module.coupon.ui.detail.DetailComponent;
import com.torlanix.module.coupon.ui.history.CouponHistoryComponent;
import com.torlanix.module.coupon.ui.list.CouponListComponent;
import com.torlanix.module.coupon.ui.my.MyCouponComponent;
import com.torlanix.module.coupon.ui.point.di.PointExchangeComponent;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseComponent;
import com.torlanix.module.coupon.ui.use.online.OnlineUseComponent;

public interface CouponComponent {
    CouponListComponent.Builder getListComponent();

    DetailComponent.Builder getDetailComponent();

    MyCouponComponent.MyCouponComponentBuilder getMyComponent();

    PointExchangeComponent.ComponentBuilder getPointComponent();

    OnlineUseComponent.OnlineUseComponentBuilder getOnlineUseComponent();

    CouponOfflineUseComponent.Builder getOfflineUseComponent();

    CouponHistoryComponent.Builder getHistoryComponent();

    /**
     * build() returns the finished component; CouponFeature fills its component field from one
     * such call when it is constructed.
     */
    interface CouponComponentBuilder {
        CouponComponent build();
    }

}
