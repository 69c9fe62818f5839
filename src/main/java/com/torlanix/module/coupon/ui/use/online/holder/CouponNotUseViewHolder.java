/*
 * Binds a UsedCouponState to a CouponNotUseItemView. It stores the coupon and adapter position on
 * the view, which the view's click handler passes back to the listener, and it checks the radio
 * button when the state is selected.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.view.View;

import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.state.BaseCouponState;
import com.torlanix.module.coupon.ui.use.online.state.UsedCouponState;
import com.torlanix.module.coupon.ui.use.online.view.CouponNotUseItemView;

public final class CouponNotUseViewHolder
        extends CouponBaseViewHolder {

    private final CouponNotUseItemView view;

    public CouponNotUseViewHolder(View itemView) {
        super(itemView);
        view = (CouponNotUseItemView) itemView;
    }

    @Override
    public void bind(Object obj, int position) {
        BaseCouponState state = (UsedCouponState) obj;
        CouponSummary coupon = state.coupon;
        boolean selected = state.selected;
        view.coupon = coupon;
        view.position = position;
        view.radioButton.setChecked(selected);
    }
}
