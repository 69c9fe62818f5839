/*
 * A selectable coupon row with an icon, title, background, price, offline tag, radio button and
 * detail button. Two click paths reach the listener: a tap on the row sends the coupon and
 * position to onUsableItemClick, and the detail button sends the coupon to onDetailClick. The
 * coupon, position and listener must be set before the first click; the holder sets the coupon and
 * position on every bind.
 */
package com.torlanix.module.coupon.ui.use.online.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.OnlineCouponItemClickListener;

public final class CouponUsableItemView extends LinearLayout {
    public ImageView iconImage;
    public TextView titleText;
    public View background;
    public TextView priceText;
    Button detailButton;
    public RadioButton radioButton;
    public CouponSummary coupon;
    public int position;
    public LinearLayout offlineTagLayout;

    OnlineCouponItemClickListener listener;

    /**
     * The child views are looked up once here and kept as fields, so the holder can rebind without
     * searching the layout again.
     */
    public CouponUsableItemView(Context context) {
        super(context);

        inflate(context,
                CouponResourceIds.CouponLayoutIds.coupon_online_use_item_usable_layout,
                this);

        iconImage = (ImageView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_icon_img);
        titleText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_title);
        background = findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_bg);
        priceText = (TextView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_price);
        detailButton = (Button) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_to_detail_btn);
        radioButton = (RadioButton) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_radio_btn);
        offlineTagLayout = (LinearLayout) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_item_offline_tag_layout);

        // The handlers read coupon and position at click time, not when they are attached, so a
        // recycled row reports whatever the latest bind stored.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onUsableItemClick(coupon, position);
            }
        });

        detailButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onDetailClick(coupon);
            }
        });
    }

    public void setOnOnlineCouponItemClickListener(OnlineCouponItemClickListener listener) {
        this.listener = listener;
    }
}
