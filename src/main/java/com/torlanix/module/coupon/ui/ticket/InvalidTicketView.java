/*
 * Shows a coupon that can no longer be used, as a 137dp card from the invalid-ticket layout.
 * bindCoupon fills the icon, title, price and rule the same way the collected view does. It then
 * chooses which date to show by isCollected: the use-end date for collected coupons, the take-end
 * date otherwise. It also maps coupon.status to a status label. It has no countdown. The click
 * listener passes along the last bound coupon.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds.drawable;
import com.torlanix.module.coupon.CouponResourceIds.layoutId;
import com.torlanix.module.coupon.CouponResourceIds.string;
import com.torlanix.module.coupon.CouponResourceIds.viewId;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.Date;

public final class InvalidTicketView extends CardView implements CouponItemView {
    ImageView iconImage;
    TextView titleText;
    TextView priceText;
    TextView ruleText;
    TextView endTimeText;
    /**
     * Public, unlike the other labels. It is overwritten on every bind by the status switch.
     */
    public TextView statusText;
    LinearLayout offlineTagLayout;
    /**
     * Typed as a plain View because only its visibility is changed here.
     */
    View countdownTakenView;

    private Coupon coupon;

    public InvalidTicketView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Fixed height of 137dp and 5dp corner radius, converted to pixels with the display
        // metrics.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(137, getResources().getDisplayMetrics()));

        setLayoutParams(layoutParams);
        setRadius(
                DimensionUtils.dpToPx(5, getResources().getDisplayMetrics()));

        inflate(context, layoutId.coupon_ticket_invalid, this);

        iconImage = (ImageView) findViewById(viewId.coupon_list_item_icon_img);
        titleText = (TextView) findViewById(viewId.coupon_list_item_title);
        priceText = (TextView) findViewById(viewId.coupon_list_item_price);
        ruleText = (TextView) findViewById(viewId.coupon_list_item_rule);
        endTimeText = (TextView) findViewById(viewId.coupon_list_item_end_time);
        statusText = (TextView) findViewById(viewId.coupon_list_item_status);
        offlineTagLayout = (LinearLayout) findViewById(viewId.coupon_list_item_use_tag_offline_layout);
        countdownTakenView = findViewById(viewId.coupon_list_item_countdown_taken);
    }

    @Override
    public void bindCoupon(Coupon coupon) {
        this.coupon = coupon;
        // The gift icon and birthday title are used when isAvailable() is true. Otherwise the
        // title follows CouponService.isFirstDownloadType(coupon.type).
        boolean evaluate = this.coupon.isAvailable();

        if (evaluate) {
            titleText.setText(string.coupon_list_item_title_birthday);
            iconImage.setImageResource(drawable.gift_icon);
        } else {
            iconImage.setImageResource(drawable.icon_coupon);
            if (CouponService.isFirstDownloadType(this.coupon.type)) {
                titleText.setText(string.coupon_list_item_title_first_download);
            } else {
                titleText.setText(string.coupon_list_item_title);
            }
        }

        if (this.coupon.isOfflineUse) {
            offlineTagLayout.setVisibility(VISIBLE);
        } else {
            offlineTagLayout.setVisibility(GONE);
        }

        String price = PriceFormatHelper.format(coupon.discountPrice);
        priceText.setText(price);

        if (coupon.hasMinimumPrice) {
            String result = PriceFormatHelper.format(coupon.minimumPrice);
            ruleText.setText(getResources().getString(string.coupon_list_item_rule, result));
        } else {
            // Without a minimum price, "1" fills the amount in the rule string.
            ruleText.setText(getResources().getString(string.coupon_list_item_rule, "1"));
        }

        // Collected coupons show their use-end date. The countdown-taken view is hidden only for
        // point-exchange types. Uncollected coupons show their take-end date instead, and the
        // countdown-taken view is always hidden.
        if (coupon.isCollected) {
            String formattedValue = DateFormatter
                    .formatDate(getContext(), new Date(coupon.usingEndDateTime.getTimeLong()));

            String item_end_date_time = getContext().getString(string.coupon_list_item_use_end_time,
                    formattedValue);
            endTimeText.setText(item_end_date_time);

            // Same point-exchange rule as the collected view: point-exchange types hide the taken
            // marker.
            if (CouponService.isPointExchange(this.coupon.type)) {
                countdownTakenView.setVisibility(GONE);
            } else {
                countdownTakenView.setVisibility(VISIBLE);
            }

        } else {
            String formattedValue = DateFormatter
                    .formatDate(getContext(), new Date(coupon.takeEndDateTime.getTimeLong()));
            String item_end_date_time = getContext().getString(string.coupon_list_item_take_end_time,
                    formattedValue);
            endTimeText.setText(item_end_date_time);
            countdownTakenView.setVisibility(GONE);
        }

        // INVALIDATED and EXPIRED share one label, and OUT_OF_STOCK has its own. Any other status
        // sets empty text, so a reused view never keeps the label from a previous coupon.
        switch (coupon.status) {
            case Coupon.CouponStatusFlags.INVALIDATED:
            case Coupon.CouponStatusFlags.EXPIRED:
                statusText.setText(string.coupon_list_item_status_invalidate);
                break;
            case Coupon.CouponStatusFlags.OUT_OF_STOCK:
                statusText.setText(string.coupon_list_item_status_out_of_stock);
                break;
            default:
                statusText.setText("");
                break;
        }
    }

    public void setOnClickCouponListener(final CouponClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the coupon field when clicked. This reports the latest bound coupon, or
                // null if no coupon has been bound yet.
                listener.onCouponClicked(coupon);
            }
        });
    }

}
