/*
 * Renders one coupon in the point-exchange list as a rounded card with a title, an optional
 * offline tag, the discount price, a minimum-spend rule, an exchange button and the take deadline.
 * bindCoupon refreshes all of these on each call and clears offsets and opacity on the button and
 * the end-time text, so a reused view shows nothing from a previous coupon. Card clicks go to the
 * CouponClickListener and button clicks go to the CouponSelectListener; both read the coupon bound
 * at click time.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.module.coupon.ui.list.CouponListContract;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.Date;

/**
 * Coupon item view for point exchange coupon list
 */
public final class ExchangeCouponView extends CardView implements CouponItemView {

    // view
    LinearLayout tagLayout;
    public Button exchangeButton;

    TextView title;
    TextView endTime;

    TextView price;
    TextView rule;

    // model
    Coupon coupon;
    CouponListContract.Presenter presenter;
    /**
     * May stay null, in which case clicking the exchange button does nothing.
     */
    CouponSelectListener exchangeListener;

    /**
     * Constructor
     */
    public ExchangeCouponView(Context context) {
        super(context);
        /* container */
        FrameLayout.LayoutParams basicParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(137f, getResources().getDisplayMetrics()));

        int couponRadius = DimensionUtils.dpToPx(5f, getResources().getDisplayMetrics());
        setLayoutParams(basicParams);
        setRadius(couponRadius);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Uses the can-exchange layout, looked up with the same view ids as the available-coupon
        // layout, including the take-button id that serves here as the exchange button.
        inflate(context, CouponResourceIds.CouponLayoutIds.coupon_ticket_can_exchange, this);

        this.tagLayout = (LinearLayout) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_use_tag_offline_layout);
        this.exchangeButton = (Button) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_take_button);

        this.title = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_title);
        this.endTime = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_end_time);

        this.price = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_price);
        this.rule = (TextView) findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_rule);
    }

    /**
     * set presenter
     */
    public final void setPresenter(CouponListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void bindCoupon(Coupon coupon) {
        this.coupon = coupon;
        String text;

        // Always the generic title; there are no birthday or first-download variants here.
        this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title);

        if (this.coupon.isOfflineUse) {
            this.tagLayout.setVisibility(VISIBLE);
        } else {
            this.tagLayout.setVisibility(GONE);
        }

        // bind coupon price
        text = PriceFormatHelper.format(coupon.discountPrice);
        this.price.setText(text);

        // bind coupon rule
        if (coupon.hasMinimumPrice) {
            text = PriceFormatHelper.format(coupon.minimumPrice);
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_exchange_rule, text));
        } else {
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_exchange_rule, "1"));
        }

        // bind exchange
        double price = coupon.exchangePoint;
        this.exchangeButton.setVisibility(VISIBLE);
        // Offset and opacity are restored so the button appears in place even if it was moved or
        // faded earlier.
        this.exchangeButton.setTranslationX(0f);
        this.exchangeButton.setAlpha(1f);

        text = PriceFormatHelper.format(price);
        this.exchangeButton.setText(getContext().getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_point_exchange, text));

        // The listener field is read at click time, so setOnClickExchangeListener works whether it
        // is called before or after binding.
        this.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exchangeListener != null) {
                    exchangeListener.onCouponSelected(ExchangeCouponView.this.coupon);
                }
            }
        });

        // bind time
        this.endTime.setVisibility(VISIBLE);
        this.endTime.setTranslationX(0f);
        this.endTime.setAlpha(1f);

        // The deadline shown is takeEndDateTime, always as a date and never as a countdown.
        String date = DateFormatter.formatDate(getContext(), new Date(this.coupon.takeEndDateTime.getTimeLong()));
        String endTime = getContext().getString(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_item_take_end_time, date);
        this.endTime.setText(endTime);
    }

    /**
     * set on click coupon listener
     */
    public final void setOnClickCouponListener(final CouponClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponClicked(coupon);
            }
        });
    }

    /**
     * set on click exchange listener
     */
    public final void setOnClickExchangeListener(final CouponSelectListener listener) {
        // Replaces any earlier listener; passing null makes the exchange button do nothing.
        this.exchangeListener = listener;
    }
}
