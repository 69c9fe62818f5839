/*
 * Shows a point-exchange coupon as a 137dp card whose button label carries the coupon's point
 * cost. bindCoupon always uses the plain title and the point-exchange rule string. It restores the
 * button and end-date label to visible, unshifted and opaque before filling them. The end date
 * shown is the take-end time. A presenter can be attached through setPresenter. The click listener
 * reports whichever coupon was last bound.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds.layoutId;
import com.torlanix.module.coupon.CouponResourceIds.string;
import com.torlanix.module.coupon.CouponResourceIds.viewId;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.module.coupon.ui.list.CouponListContract;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.Date;

public final class NotEnoughPointTicketView extends CardView implements CouponItemView {
    LinearLayout offlineTagLayout;
    Button takeButton;
    TextView titleText;
    TextView endTimeText;
    TextView priceText;
    TextView ruleText;

    private Coupon coupon;

    public NotEnoughPointTicketView(Context context) {
        super(context);

        // Full width and a fixed 137dp height, with a 5dp corner radius, both converted to pixels
        // from the display metrics.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(137, getResources().getDisplayMetrics()));

        setLayoutParams(layoutParams);
        setRadius(
                DimensionUtils.dpToPx(5, getResources().getDisplayMetrics()));
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        inflate(context, layoutId.coupon_ticket_not_enough_point, this);

        offlineTagLayout = (LinearLayout) findViewById(viewId.coupon_list_item_use_tag_offline_layout);
        takeButton = (Button) findViewById(viewId.coupon_list_item_take_button);
        titleText = (TextView) findViewById(viewId.coupon_list_item_title);
        endTimeText = (TextView) findViewById(viewId.coupon_list_item_end_time);
        priceText = (TextView) findViewById(viewId.coupon_list_item_price);
        ruleText = (TextView) findViewById(viewId.coupon_list_item_rule);
    }

    /**
     * Stored by setPresenter and kept for the lifetime of the view.
     */
    CouponListContract.Presenter presenter;

    public void setPresenter(CouponListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindCoupon(Coupon coupon) {
        this.coupon = coupon;

        // The title is always the plain coupon title here. Unlike the collected and invalid views,
        // neither isAvailable() nor coupon.type is checked.
        titleText.setText(string.coupon_list_item_title);

        if (this.coupon.isOfflineUse) {
            offlineTagLayout.setVisibility(VISIBLE);
        } else {
            offlineTagLayout.setVisibility(GONE);
        }

        String price = PriceFormatHelper.format(coupon.discountPrice);
        priceText.setText(price);

        if (coupon.hasMinimumPrice) {
            String result = PriceFormatHelper.format(coupon.minimumPrice);
            ruleText.setText(getResources().getString(
                    string.coupon_point_exchange_list_exchange_rule, result));
        } else {
            // Without a minimum price, the exchange rule is filled with the literal "1".
            ruleText.setText(getResources()
                    .getString(string.coupon_point_exchange_list_exchange_rule, "1"));
        }

        double point = coupon.exchangePoint;
        // Visibility, horizontal offset and alpha are reset before the text is set. A view whose
        // button was hidden, moved or faded earlier is therefore shown fully in place and opaque
        // after every bind.
        takeButton.setVisibility(VISIBLE);
        takeButton.setTranslationX(0);
        takeButton.setAlpha(1);
        // The point cost is a double and is formatted with the same helper used for prices before
        // it goes into the button text.
        String point_text = PriceFormatHelper.format(point);

        takeButton.setText(getContext().
                getString(string.coupon_point_exchange_list_point_exchange, point_text));

        endTimeText.setVisibility(VISIBLE);
        // The end-date label gets the same visibility, offset and alpha reset as the button.
        endTimeText.setTranslationX(0);
        endTimeText.setAlpha(1);

        // This view shows the take-end date, not the use-end date.
        String formattedValue = DateFormatter
                .formatDate(getContext(), new Date(coupon.takeEndDateTime.getTimeLong()));

        String item_end_date_time = getContext()
                .getString(string.coupon_point_exchange_list_item_take_end_time,
                        formattedValue);
        endTimeText.setText(item_end_date_time);
    }

    public void setOnClickCouponListener(final CouponClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coupon is read at click time, giving the most recently bound coupon, or null
                // before any bind.
                listener.onCouponClicked(coupon);
            }
        });
    }

}
