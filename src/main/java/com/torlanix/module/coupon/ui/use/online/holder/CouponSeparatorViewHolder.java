/*
 * Shows a header row. bind casts the element to CouponStateWithCode and writes its code into the
 * title TextView, which is looked up once in the constructor, so each rebind only changes the
 * text.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.use.online.state.CouponStateWithCode;

public final class CouponSeparatorViewHolder
        extends CouponBaseViewHolder {

    private final TextView titleView;

    public CouponSeparatorViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_separator_title);
    }

    @Override
    public void bind(Object obj, int position) {
        CouponStateWithCode state = (CouponStateWithCode) obj;
        titleView.setText(state.code);
    }
}
