package com.torlanix.module.coupon.ui.use.online;

import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.BaseView;
import com.torlanix.module.coupon.ui.use.online.state.CouponState;

import java.util.List;

/**
 * Contract between the online-use coupon list view and its presenter.
 */

public interface CouponOnlineUseContract {

    //Presenter needs to implement ItemListener interface, view operating in this way
    interface ListView extends BaseView<ItemListener> {
		void showItems(List<CouponState> items);
		/**
		 * Called when the cart service reports an update, before the cart is refreshed and the
		 * list rebuilt.
		 */
		void onSelectionConfirmed();
	}

	interface ItemListener {
		void openCouponDetail(CouponSummary coupon);
		void setSelectedCoupon(CouponSummary coupon);
        /**
         * 0 when there is no cart data.
         */
        int getSelectedCouponSlaveId();
	}

}
