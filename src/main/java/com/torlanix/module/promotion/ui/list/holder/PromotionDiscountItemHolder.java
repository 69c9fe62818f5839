/*
 * Fills one discount-promotion row from a DiscountListItem and forwards taps to the adapter's
 * click listener. Child views are looked up once in the constructor and reused on every bind, so
 * bind must reset each of them. A "coming to end" or "newest" tag is chosen by comparing the
 * promotion's times with the moment the holder was created. Member-tier promotions also get a
 * loyalty label. The date range is formatted, and up to the sale-page count of thumbnails is added
 * to the image strip.
 */
package com.torlanix.module.promotion.ui.list.holder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.list.PromotionDiscountAdapter;
import com.torlanix.module.promotion.ui.list.PromotionItemViewHolder;
import com.torlanix.module.promotion.ui.list.model.DiscountListItem;
import com.torlanix.module.promotion.ui.list.model.ListItem;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.promotion.PromotionType;

public final class PromotionDiscountItemHolder extends PromotionItemViewHolder {

	private TextView titleText;

	private TextView tagText;

	private TextView timeText;

	private LinearLayout imageLayout;

	private RelativeLayout navigateLayout;

	private TextView loyaltyText;

	/**
	 * Captured when the holder is constructed, not at bind, so every tag decision for this holder
	 * is measured from that same instant.
	 */
	private long creationTime = System.currentTimeMillis();

	/**
	 * Cached once so the dp-to-pixel conversions in bind need no lookup.
	 */
	private DisplayMetrics displayMetrics;

	PromotionDiscountAdapter.ItemClickListener listener;

	public PromotionDiscountItemHolder(View itemView, PromotionDiscountAdapter.ItemClickListener listener) {
		super(itemView);
		this.listener = listener;
		this.titleText = (TextView) itemView.findViewById(PromotionResources.id.promotion_discount_item_title);
		this.tagText = (TextView) itemView.findViewById(PromotionResources.id.promotion_discount_item_tag);
		this.timeText = (TextView) itemView.findViewById(PromotionResources.id.promotion_discount_item_start_end_time);
		this.imageLayout = (LinearLayout) itemView.findViewById(PromotionResources.id.promotion_discount_img_layout);
		this.navigateLayout = (RelativeLayout) itemView.findViewById(PromotionResources.id.promotion_discount_navigate_layout);
		this.loyaltyText = (TextView) itemView.findViewById(PromotionResources.id.member_level);
		this.displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
	}

	@Override
	public final void bind(final ListItem model) {
		// Any ListItem that is not a DiscountListItem throws ClassCastException here.
		final DiscountListItem discountItem = (DiscountListItem) model;
		super.bind(discountItem);

		// Bind runs again when a holder is recycled, so the image strip must be cleared before new
		// thumbnails are added, or old ones would accumulate.
		Context c = itemView.getContext();

		// 清空資料
		imageLayout.removeAllViews();
		titleText.setText(discountItem.discountList.getName());

		long endTime = discountItem.getEndTime();
		// The end check comes first, so a promotion that both started and ends within 24 hours
		// shows the coming-to-end tag.
		if (PromotionDiscountUtils.isEndTimeLessThan24hours(this.creationTime, endTime)) { // 即將結束，結束時間數值與 class 創建的時間差小於 24h
			tagText.setText(c.getString(PromotionResources.string.promotion_discount_coming_to_end_tag));
			tagText.setVisibility(View.VISIBLE);
		} else { // 開始時間數值與 class 創建的時間差小於 24h --> 最新上架
			long startTime = discountItem.getStartTime();
			if (PromotionDiscountUtils.isStartTimeLessThan24hours(this.creationTime, startTime)) {
				tagText.setVisibility(View.VISIBLE);
				tagText.setText(c.getString(PromotionResources.string.promotion_discount_newest_tag));
			} else { // ignore tag
				tagText.setVisibility(View.GONE);
			}
		}

		// Only this promotion type shows the tier label, taken from the first entry of the tier
		// list; an empty list would throw IndexOutOfBoundsException.
		if (PromotionType.CrmMemberTierTotalPrice.name().equals(discountItem.discountList.getTypeDef())) {
			loyaltyText.setVisibility(View.VISIBLE);
			loyaltyText.setText(c.getString(
					PromotionResources.string.promotion_member_loyalty,
					PromotionRuleMatcher.getDisplayName(c, discountItem.discountList.getMemberTierList().get(0).getCrmShopMemberCardName())
			));
		} else {
			loyaltyText.setVisibility(View.GONE);
		}

		// set timeText
		String startTime = DateUtils.formatTime(discountItem.getStartTime(), TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd));
		String endTime2 = DateUtils.formatTime(discountItem.getEndTime(), TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd));
		// Example: formatted dates A and B are joined as "A~B".
		String text = startTime + '~' + endTime2;
		timeText.setText(text);

		// imageLayout 放圖片  剛好 4 張時只顯示 3 張
		int total = discountItem.discountList.getSalePageList().size();
		if (total == 0) {
			imageLayout.setVisibility(View.GONE);
		} else {
			imageLayout.setVisibility(View.VISIBLE);

			// Trace: 1 to 3 pages show all of them, exactly 4 shows 3, and 5 or more show every
			// page, because only the value 4 is capped.
			if (total == 4) {
				total = 3;
			}

			for (int i = 0; i < total; i++) {
				ImageView image = new ImageView(itemView.getContext());
				// Each thumbnail is a 94dp square with a 7dp right margin, converted with the
				// cached metrics.
				int size = DimensionUtils.dpToPx(94, displayMetrics);
				int margin = DimensionUtils.dpToPx(7, displayMetrics);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
				lp.rightMargin = margin;
				// Sale-page image URLs are scheme-relative, so "https:" is prefixed before
				// loading.
				String pictureUrl = "https:" + discountItem.discountList.getSalePageList().get(i).getSalePageImageUrl();
				ImageLoader.with(itemView.getContext()).load(pictureUrl, image);
				imageLayout.addView(image, lp);
			}
		}

		//setClickEvent
		navigateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemClick(discountItem);
			}
		});

		// Both click listeners are replaced on every bind so that they capture the item currently
		// shown; the constructor's listener is dereferenced on each tap and must not be null.
		imageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onPictureClick(discountItem);
			}
		});
	}

}
