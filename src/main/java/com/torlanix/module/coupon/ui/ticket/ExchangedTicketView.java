/*
 * Shows one exchanged coupon as a fixed-size card inflated from the exchanged-ticket layout. It
 * shares the collected view's binding rules for icon, title, price, rule and expiry. Binding a
 * coupon whose use-end time DateUtils.isBeforeDaysFromNow accepts with a one-day window does three
 * things: it stores the end time, registers a weak self-reference with the CountdownManager, and
 * shows a countdown. Ticks from the manager then refresh that text until the tick value passes the
 * stored end time, at which point the view unregisters.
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

public final class ExchangedTicketView extends CardView implements CountdownListener, CouponItemView {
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
	 * This single weak reference is built in the constructor. It lets register and unregister
	 * refer to one identical object without the reference itself keeping the view alive.
	 */
	private WeakReference<CountdownListener> selfRef;
	/**
	 * Epoch milliseconds of the coupon's use end. It is set only when the countdown branch is
	 * taken and is read by onTick.
	 */
	long endTimeMillis;

	public ExchangedTicketView(Context context) {
		super(context);
		setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

		// Uses LinearLayout.LayoutParams with full width and a 137dp height converted to pixels.
		// The corner radius below is 5dp, converted the same way.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimensionUtils.dpToPx(137, getResources().getDisplayMetrics()));

		setLayoutParams(layoutParams);
		setRadius(
				DimensionUtils.dpToPx(5, getResources().getDisplayMetrics()));

		inflate(context, layoutId.coupon_ticket_exchanged, this);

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
		// The icon and title are chosen from isAvailable() first. Only when that is false does
		// coupon.type decide between the first-download title and the plain one.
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

		// The discount price goes through PriceFormatHelper. The minimum price below is formatted
		// the same way before being placed into the rule string.
		String price = PriceFormatHelper.format(coupon.discountPrice);
		priceText.setText(price);

		if (coupon.hasMinimumPrice) {
			String result = PriceFormatHelper.format(coupon.minimumPrice);
			ruleText.setText(getResources().getString(string.coupon_list_item_rule, result));
		} else {
			// When there is no minimum price, the rule still reads with an amount: the fixed text
			// "1".
			ruleText.setText(getResources().getString(string.coupon_list_item_rule, "1"));
		}

		// A near-expiry coupon shows the countdown labels and hides the end date. Any other coupon
		// shows "use end" with a formatted date and hides both countdown labels.
		if (DateUtils.isBeforeDaysFromNow(coupon.usingEndDateTime.getTimeLong(), 1)) {
			endTimeMillis = coupon.usingEndDateTime.getTimeLong();
			countdownManager.register(selfRef);
			// Seeding with the current time means the card shows a countdown right after binding,
			// without waiting for the manager's next tick.
			String time = new CountdownFormatter()
					.format(endTimeMillis, System.currentTimeMillis());
			countdownText.setText(time);
			countdownTitleText.setText(string.coupon_list_item_use_countdown);
			countdownText.setVisibility(VISIBLE);
			countdownTitleText.setVisibility(VISIBLE);
			endTimeText.setVisibility(GONE);
		} else {
			String formattedValue = DateFormatter.formatDate(getContext(), new Date(coupon.usingEndDateTime.getTimeLong()));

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
				// The coupon is looked up when the click happens. The listener thus sees the
				// coupon from the most recent bindCoupon, or null before the first one.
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
		// The tick argument is passed where bindCoupon passes System.currentTimeMillis().
		String time = new CountdownFormatter().format(endTimeMillis, millisUntilFinished);
		countdownText.setText(time);

		// The countdown stops only after a tick value greater than endTimeMillis. At that point
		// the view removes itself using the reference it registered with.
		if (endTimeMillis < millisUntilFinished) {
			countdownManager.unregister(selfRef);
		}
	}
}
