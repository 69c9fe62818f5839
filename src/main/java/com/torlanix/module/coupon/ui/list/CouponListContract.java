/*
 * Pairs the coupon list presenter with its view. The presenter loads coupons, reacts to clicks,
 * detaches and reports refresh state. View2 receives loading, error, dialog, removal, empty-state
 * and data-change calls, and takes the prepared list items through setCouponList.
 */
package com.torlanix.module.coupon.ui.list;

import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.BaseView;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import java.util.List;

public interface CouponListContract {

    interface Presenter {

        void loadCoupons();

        void onCouponClicked(Coupon coupon);

        void onDetach();

        boolean isRefreshing();

    }

    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void showError(int errorType);

        void showDialog(int titleStringId, String message);

        void hideLoading();

        void removeCoupon(int couponId);

        void showEmptyView();

        void hideEmptyView();

        void notifyDataChanged();

        void setCouponList(List<ListItem> listItems);
    }

}
