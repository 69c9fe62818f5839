/*
 * Binds one notification message to a list row: an icon chosen from the message's type string, an
 * optional title, the content text and a formatted timestamp. The constructor looks up the four
 * child views and builds one date formatter per holder, and bind reuses them for every item it is
 * given. bind expects its data to be a NotifyMessage and clears the icon first, so a reused row
 * does not keep the previous item's icon when the new type matches nothing.
 */
package com.torlanix.notify.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.enums.ActionType;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.module.base.config.DateFormats;
import com.torlanix.module.base.views.adapter.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotifyMessageViewHolder extends ItemViewHolder {

	/**
	 * Built from the app's AM/PM pattern with Locale.US, so AM/PM markers and any month names come
	 * out in English whatever the device locale.
	 */
	private SimpleDateFormat dateFormat;

	private final ImageView iconView;
	private final TextView titleView;
	private final TextView contentView;
	private final TextView timeView;

	@Override
	public final void bind(Object rawItemData, int position) {

		// Any other item type fails here with ClassCastException.
		NotifyMessage item = (NotifyMessage) rawItemData;

		// set icon
		this.setIcon(0);
		String type = item.Type;
		ActionType action = null;
		for (ActionType value : ActionType.values()) {
			// Matching is case-insensitive against the enum constant names, so a Type like
			// "coupon" still resolves; a null Type matches nothing.
			if (value.toString().equalsIgnoreCase(type)) {
				action = value;
				break;
			}
		}
		// A type that matches no constant, or a constant not listed below, leaves the row with the
		// icon cleared above.
		if (null != action) {
            switch (action) {
				case TradesOrderList:
				case StoreCloseCancel:
				case TradesOrderDetail:
				case TradesOrderDetailV2:
					setIcon(DrawableResource.icon_member_trade);
					break;
				case Invoice:
				case InvoiceV2:
					setIcon(DrawableResource.icon_member_winning);
					break;
				case LocationRewardPoint:
					setIcon(DrawableResource.icon_member_point);
					break;
				case Coupon:
				case ECoupon:
				case EcouponList:
				case MyECoupon:
					setIcon(DrawableResource.icon_member_coupon);
					break;
				case TraceListPriceReduction:
					setIcon(DrawableResource.icon_member_pricedrop);
					break;
				case ShopAct:
				case AllAct:
					setIcon(DrawableResource.icon_member_news);
					break;
				case CustomerService:
					setIcon(DrawableResource.icon_member_customer);
					break;
				case LoyaltyPoint:
					setIcon(DrawableResource.ic_icon_loyalty_point);
					break;
				default:
					break;
			}
		}

		// set title text
		if (null == item.Title || item.Title.isEmpty()) {
			// GONE rather than INVISIBLE lets the row collapse the space an empty title would
			// take.
			this.titleView.setVisibility(View.GONE);
		} else {
			this.titleView.setVisibility(View.VISIBLE);
			this.titleView.setText(item.Title);
		}

		this.contentView.setText(item.Content);
		// The value is passed to Date(long), so it is treated as milliseconds since the epoch.
		long time = item.DateTime.getTimeLong();
		timeView.setText(this.dateFormat.format(new Date(time)));
	}

	/**
	 * Looks up the child views once, so bind does no view lookups per item.
	 */
	public NotifyMessageViewHolder(View view) {
		super(view);

		this.dateFormat = new SimpleDateFormat(DateFormats.getAmPmDateFormat(), Locale.US);
		this.iconView = (ImageView) view.findViewById(IdResource.notify_list_item_icon);
		this.titleView = (TextView) view.findViewById(IdResource.notify_list_item_title);
		this.contentView = (TextView) view.findViewById(IdResource.notify_list_item_content);
		this.timeView = (TextView) view.findViewById(IdResource.notify_list_item_time);
	}

	/**
	 * Positive ids are loaded as drawables through the application context; zero or a negative id
	 * clears the image, which is how bind resets the icon.
	 */
	private void setIcon(int resId) {
		if (resId > 0) {
			iconView.setImageDrawable(TorlaNixApp.getAppContext().getDrawable(resId));
		} else {
			iconView.setImageDrawable(null);
		}
	}
}
