/*
 * Shows one collected coupon as a 137dp card with 5dp corners, filled from a Coupon in bindCoupon:
 * icon, title, discount price, minimum-spend rule and either an end date or a live countdown. When
 * DateUtils.isBeforeDaysFromNow accepts the use-end time with a one-day window, the view registers
 * itself with the CountdownManager through a weak reference. From then on, onTick rewrites the
 * countdown text. It unregisters once the tick value passes the end time. The click listener
 * always reports whichever coupon was bound last.
 */
package com.torlanix.module.coupon.ui.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.countdown.CountdownListener;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds.drawable;
import com.torlanix.module.coupon.CouponResourceIds.layoutId;
import com.torlanix.module.coupon.CouponResourceIds.string;
import com.torlanix.module.coupon.CouponResourceIds.viewId;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.util.CountdownFormatter;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class CollectedTicketView extends CardView implements CountdownListener, CouponItemView {
	ImageView iconImage;
	TextView titleText;
	TextView priceText;
	TextView ruleText;
	TextView endTimeText;
	TextView countdownTitleText;
	TextView countdownText;
	LinearLayout offlineTagLayout;
	TextView countdownTakenText;

	private Coupon coupon;

	/**
	 * Created once in the constructor, so register and unregister both receive this same
	 * WeakReference object. Holding it does not by itself keep the view from being
	 * garbage-collected.
	 */
	private WeakReference<CountdownListener> selfRef;
	/**
	 * Use-end time in epoch milliseconds. It is copied from the coupon only in the countdown
	 * branch of bindCoupon, and onTick compares against it.
	 */
	long endTimeMillis;

	public CollectedTicketView(Context context) {
		super(context);
		setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

		// Height is fixed at 137dp and the corner radius at 5dp. Both are converted to pixels with
		// the current display metrics, so every ticket card has the same size on a given screen.
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				DimensionUtils.dpToPx(137, getResources().getDisplayMetrics()));

		setLayoutParams(layoutParams);
		setRadius(
				DimensionUtils.dpToPx(5, getResources().getDisplayMetrics()));

		inflate(context, layoutId.coupon_ticket_collected, this);

		countdownTakenText = (TextView) findViewById(viewId.coupon_list_item_countdown_taken);
		iconImage = (ImageView) findViewById(viewId.coupon_list_item_icon_img);
		titleText = (TextView) findViewById(viewId.coupon_list_item_title);
		priceText = (TextView) findViewById(viewId.coupon_list_item_price);
		ruleText = (TextView) findViewById(viewId.coupon_list_item_rule);
		endTimeText = (TextView) findViewById(viewId.coupon_list_item_end_time);
		countdownTitleText = (TextView) findViewById(viewId.coupon_list_item_countdown_title);
		countdownText = (TextView) findViewById(viewId.coupon_list_item_countdown);
		offlineTagLayout = (LinearLayout) findViewById(viewId.coupon_list_item_use_tag_offline_layout);

		selfRef = new WeakReference<>(this);
	}

	@Override
	public void bindCoupon(Coupon coupon) {
		// When isAvailable() is true, the gift icon and birthday title are used. Otherwise the
		// default icon is shown, and the title depends on whether CouponService treats coupon.type
		// as a first-download type.
		boolean evaluate = coupon.isAvailable();
		this.coupon = coupon;

		if (evaluate) {
			titleText.setText(string.coupon_list_item_title_birthday);
			iconImage.setImageResource(drawable.gift_icon);
		} else {
			iconImage.setImageResource(drawable.icon_coupon);
			if (CouponService.isFirstDownloadType(coupon.type)) {
				titleText.setText(string.coupon_list_item_title_first_download);
			} else {
				titleText.setText(string.coupon_list_item_title);
			}
		}

		if (coupon.isOfflineUse) {
			offlineTagLayout.setVisibility(VISIBLE);
		} else {
			offlineTagLayout.setVisibility(GONE);
		}

		String price = PriceFormatHelper.format(coupon.discountPrice);
		priceText.setText(price);

		// The countdown-taken label is hidden only for point-exchange coupon types and shown for
		// every other type.
		if (CouponService.isPointExchange(coupon.type)) {
			countdownTakenText.setVisibility(GONE);
		} else {
			countdownTakenText.setVisibility(VISIBLE);
		}

		if (coupon.hasMinimumPrice) {
			String result = PriceFormatHelper.format(coupon.minimumPrice);
			ruleText.setText(getResources().getString(string.coupon_list_item_rule, result));
		} else {
			// Without a minimum price, the rule string is still filled, with the literal "1" as
			// its amount.
			ruleText.setText(getResources().getString(string.coupon_list_item_rule, "1"));
		}

		// Each branch sets the visibility of all three time labels. This way, a view rebound from
		// a near-expiry coupon to a later one, or the reverse, shows only the labels for the
		// current coupon.
		if (DateUtils.isBeforeDaysFromNow(coupon.usingEndDateTime.getTimeLong(), 1)) {
			endTimeMillis = coupon.usingEndDateTime.getTimeLong();
			countdownManager.register(selfRef);
			// The first text is computed against the wall clock, so the countdown is filled before
			// the first tick arrives.
			String time = new CountdownFormatter()
					.format(endTimeMillis, System.currentTimeMillis());
			countdownText.setText(time);
			countdownTitleText.setText(string.coupon_list_item_use_countdown);
			countdownText.setVisibility(VISIBLE);
			countdownTitleText.setVisibility(VISIBLE);
			endTimeText.setVisibility(GONE);
		} else {
			String formattedValue = DateFormatter
					.formatDate(getContext(), new Date(coupon.usingEndDateTime.getTimeLong()));

			String item_end_date_time = getContext().getString(string.coupon_list_item_use_end_time,
					formattedValue);

			endTimeText.setText(item_end_date_time);
			countdownTitleText.setVisibility(GONE);
			countdownText.setVisibility(GONE);
			endTimeText.setVisibility(VISIBLE);
		}

	}

	public void setOnClickCouponListener(final CouponClickListener listener) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The coupon field is read at click time, not when the listener is set. The
				// callback therefore gets the latest bound coupon, or null if the card is clicked
				// before any bind.
				listener.onCouponClicked(coupon);
			}
		});
	}

	// Must be set before bindCoupon, which registers this view for ticks.
	public void setCountdownManager(CountdownManager countdownManager) {
		this.countdownManager = countdownManager;
	}

	private CountdownManager countdownManager;

	@Override
	public void onTick(long millisUntilFinished) {
		// The tick value fills the same formatter slot that System.currentTimeMillis() fills in
		// bindCoupon.
		String time = new CountdownFormatter().format(endTimeMillis, millisUntilFinished);
		countdownText.setText(time);

		// The text is written once more before this check. Unregistering uses the same weak
		// reference that bindCoupon registered, so the final tick still shows the formatter's
		// output for a time past the end.
		if (endTimeMillis < millisUntilFinished) {
			countdownManager.unregister(selfRef);
		}
	}
}
