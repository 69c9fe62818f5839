/*
 * Pairs the view and presenter roles of the my-coupons screen: the view shows a coupon list, an
 * empty state or an error, and the presenter only needs a retry hook.
 */
package com.torlanix.module.coupon.ui.my;

import com.torlanix.module.coupon.ui.BaseView;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import java.util.List;

public final class MyCouponContract {

    /***
     * View
     */
    public interface MyCouponView extends BaseView<MyCouponPresenter> {

        void showEmpty();

        void showCoupons(List<ListItem> items);

        void showError();
    }

    /**
     * Presenter
     */
    interface MyCouponPresenter {

        void onRetry();
    }
}
