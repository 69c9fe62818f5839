/*
 * Pairs a presenter with no methods with a view that shows loading, a list of history items, an
 * error message or an empty state.
 */
package com.torlanix.module.coupon.ui.history;

import com.torlanix.module.coupon.ui.BaseView;
import com.torlanix.module.coupon.ui.history.c.HistoryItem;

import java.util.List;

public interface CouponHistoryContract {

    interface Presenter {

    }

    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void showItems(List<HistoryItem> items);

        void showError(String message);

        void showEmpty();
    }
}
