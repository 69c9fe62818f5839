/*
 * A row with a radio button for choosing no coupon. A tap anywhere on the row sends the coupon and
 * position last set by the holder to the listener's onUsableItemClick.
 */
package com.torlanix.module.coupon.ui.use.online.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.OnlineCouponItemClickListener;

public final class CouponNotUseItemView extends LinearLayout {

    public RadioButton radioButton;
    public CouponSummary coupon;
    public int position;

    OnlineCouponItemClickListener listener;

    public CouponNotUseItemView(Context context) {
        super(context);

        inflate(context,
                CouponResourceIds.CouponLayoutIds.coupon_online_use_item_not_use_layout,
                this);

        radioButton = (RadioButton) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_radio_btn);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener must be set through setOnOnlineCouponItemClickListener before the
                // first tap, or this call throws NullPointerException.
                listener.onUsableItemClick(coupon, position);
            }
        });
    }

    public void setOnOnlineCouponItemClickListener(OnlineCouponItemClickListener listener) {
        this.listener = listener;
    }
}
