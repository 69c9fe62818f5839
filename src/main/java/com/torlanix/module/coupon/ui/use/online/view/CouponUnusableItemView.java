/*
 * A row for a coupon that cannot be picked, holding reason and price texts, an offline tag and a
 * detail button. The radio button is disabled at construction and the row itself has no click
 * handler. The detail button passes the coupon set by the holder to the listener's onDetailClick,
 * and the listener must be set before that first click.
 */
package com.torlanix.module.coupon.ui.use.online.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.OnlineCouponItemClickListener;
import com.torlanix.theme.TintHelper;

public final class CouponUnusableItemView extends LinearLayout {
    public CouponSummary coupon;
    public TextView unusableReasonText;
    public TextView priceText;
    Button detailButton;
    RadioButton radioButton;
    public LinearLayout offlineTagLayout;

    OnlineCouponItemClickListener listener;

    public CouponUnusableItemView(Context context) {
        super(context);

        inflate(context,
                CouponResourceIds.CouponLayoutIds.coupon_online_use_item_unusable_layout,
                this);

        unusableReasonText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_unuseable_reason);
        priceText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_price);
        detailButton = (Button) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_to_detail_btn);
        radioButton = (RadioButton) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_radio_btn);
        offlineTagLayout = (LinearLayout) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_offline_tag_layout);

        detailButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onDetailClick(coupon);
            }
        });

        // Disabled, so touching it cannot check it in this row.
        radioButton.setEnabled(false);

        ImageView reasonIcon = (ImageView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_unuseable_reason_icon);
        // Both colour arguments to tintImage get the same parsed value.
        TintHelper.tintImage(reasonIcon, Color.parseColor("#999999"),
                Color.parseColor("#999999"));
    }

    public void setOnOnlineCouponItemClickListener(OnlineCouponItemClickListener listener) {
        this.listener = listener;
    }
}
