/*
 * Classifies a promotion by its pair of type and discount strings, and shortens member tier names
 * for display. Each basic predicate compares both strings with the exact names of one
 * PromotionType constant and one DiscountType constant. Matching is therefore case-sensitive, and
 * a null argument gives false rather than an exception. The grouped predicates OR these basic
 * checks together, so one pair can satisfy several groups.
 */
package com.torlanix.module.promotion.ui.rule;

import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.promotion.DiscountType;
import com.torlanix.promotion.PromotionType;

public final class PromotionRuleMatcher {

	/**
	 * True only for a ReachQty promotion with a FixedPrice discount. For example ("ReachQty",
	 * "FixedPrice") passes and ("ReachQty", "DiscountRate") fails.
	 */
	public static boolean isReachQtyFixedPrice(String promotionType, String discountType) {
		return PromotionType.ReachQty.name().equals(promotionType)
				&& DiscountType.FixedPrice.name().equals(discountType);
	}

	/**
	 * Accepts amount or rate discounts on both TotalQty and TotalQtyV2; FreeGift and FixedPrice
	 * are not included.
	 */
	public static boolean isTotalQtyAnyDiscount(String promotionType, String discountType) {
		return isTotalQtyDiscountAmount(promotionType, discountType)
				|| isTotalQtyDiscountRate(promotionType, discountType)
				|| isTotalQtyV2DiscountAmount(promotionType, discountType)
				|| isTotalQtyV2DiscountRate(promotionType, discountType);
	}

	/**
	 * ("TotalPriceV2", "DiscountRate") passes here and in isV2Discount, but not in
	 * isSimpleDiscountOrGift.
	 */
	public static boolean isTotalPriceAnyDiscount(String promotionType, String discountType) {
		return isTotalPriceDiscountAmount(promotionType, discountType)
				|| isTotalPriceDiscountRate(promotionType, discountType)
				|| isTotalPriceV2DiscountAmount(promotionType, discountType)
				|| isTotalPriceV2DiscountRate(promotionType, discountType);
	}

	/**
	 * In every Amount predicate here, the amount case is the DiscountPrice discount type.
	 */
	public static boolean isTotalPriceDiscountAmount(String promotionType, String discountType) {
		return PromotionType.TotalPrice.name().equals(promotionType)
				&& DiscountType.DiscountPrice.name().equals(discountType);
	}

	public static boolean isTotalPriceDiscountRate(String promotionType, String discountType) {
		return PromotionType.TotalPrice.name().equals(promotionType)
				&& DiscountType.DiscountRate.name().equals(discountType);
	}

	public static boolean isTotalPriceV2DiscountAmount(String promotionType, String discountType) {
		return PromotionType.TotalPriceV2.name().equals(promotionType)
				&& DiscountType.DiscountPrice.name().equals(discountType);
	}

	public static boolean isTotalPriceV2DiscountRate(String promotionType, String discountType) {
		return PromotionType.TotalPriceV2.name().equals(promotionType)
				&& DiscountType.DiscountRate.name().equals(discountType);
	}

	public static boolean isTotalQtyDiscountAmount(String promotionType, String discountType) {
		return PromotionType.TotalQty.name().equals(promotionType)
				&& DiscountType.DiscountPrice.name().equals(discountType);
	}

	public static boolean isTotalQtyDiscountRate(String promotionType, String discountType) {
		return PromotionType.TotalQty.name().equals(promotionType)
				&& DiscountType.DiscountRate.name().equals(discountType);
	}

	public static boolean isTotalQtyV2DiscountAmount(String promotionType, String discountType) {
		return PromotionType.TotalQtyV2.name().equals(promotionType)
				&& DiscountType.DiscountPrice.name().equals(discountType);
	}

	public static boolean isTotalQtyV2DiscountRate(String promotionType, String discountType) {
		return PromotionType.TotalQtyV2.name().equals(promotionType)
				&& DiscountType.DiscountRate.name().equals(discountType);
	}

	/**
	 * The only predicate that tests FreeGift, and it accepts TotalPrice only, not TotalPriceV2.
	 */
	public static boolean isTotalPriceFreeGift(String promotionType, String discountType) {
		return PromotionType.TotalPrice.name().equals(promotionType)
				&& DiscountType.FreeGift.name().equals(discountType);
	}

	/**
	 * Grouped only under isV2Discount, never under the total-price groups.
	 */
	public static boolean isCrmTierTotalPriceDiscountRate(String promotionType, String discountType) {
		return PromotionType.CrmMemberTierTotalPrice.name().equals(promotionType)
				&& DiscountType.DiscountRate.name().equals(discountType);
	}

	/**
	 * Covers every V2 amount or rate pair plus the member-tier rate. It shares no pair with
	 * isSimpleDiscountOrGift, because the promotion types the two groups test are all different.
	 */
	public static boolean isV2Discount(String promotionType, String discountType) {
		return PromotionRuleMatcher.isTotalPriceV2DiscountAmount(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalPriceV2DiscountRate(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalQtyV2DiscountAmount(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalQtyV2DiscountRate(promotionType, discountType)
				|| PromotionRuleMatcher.isCrmTierTotalPriceDiscountRate(promotionType, discountType);
	}

	/**
	 * Covers the non-V2 rules: the ReachQty fixed price, TotalPrice and TotalQty amount or rate,
	 * and the TotalPrice free gift.
	 */
	public static boolean isSimpleDiscountOrGift(String promotionType, String discountType) {
		return PromotionRuleMatcher.isReachQtyFixedPrice(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalPriceDiscountAmount(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalPriceDiscountRate(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalQtyDiscountAmount(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalQtyDiscountRate(promotionType, discountType)
				|| PromotionRuleMatcher.isTotalPriceFreeGift(promotionType, discountType);
	}

	// Names that are too long for their kind of characters are replaced by the generic loyalty label
	public static String getDisplayName(Context context, String memberTierName) {
		// matches() needs the whole name to be letters or digits followed by exactly one character
		// of any kind. So "Gold" and "VIP級" take this branch, while "金卡" does not.
		if (memberTierName.matches("^[a-zA-Z0-9]*.")) {
			// Such names may have up to six characters: "Platinum" (8) is replaced and "Gold" (4)
			// is kept.
			if (memberTierName.length() > 6) {
				return context.getString(AppResources.AppStringIds.loyalty);
			}
		}
		else if (memberTierName.length() > 3) {
			return context.getString(AppResources.AppStringIds.loyalty);
		}
		return memberTierName;
	}
}
