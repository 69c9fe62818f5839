/*
 * Defines the calls a point-exchange presenter makes on its screen: loading state, empty and error
 * display, exchange success, the point summary and the coupon list.
 * CouponPointExchangeListActivity implements ExchangeView, and its setCouponList stores the
 * non-null list it is given by reference.
 */
package com.torlanix.module.coupon.ui.point;

import android.support.annotation.NonNull;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.GetCouponPointListException;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import java.util.List;

public interface ExchangeContract {

    interface ExchangeView {

        void showLoading();

        void hideLoading();

        void showEmpty();

        void showMessage(String message);

        void showErrorDialog(String message);

        void showLoadError(GetCouponPointListException exception);

        void showExchangeSuccess(Coupon coupon);

        void showEarliestExpirePoint(double point);

        void showEarliestExpireDate(TorlanixDate torlanixTime);

        void showTotalPoint(double point);

        void setCouponList(@NonNull List<ListItem> list);


    }
}
