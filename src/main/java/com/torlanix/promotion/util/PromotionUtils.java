/*
 * Classifies promotions by comparing a promotion type name and a discount type name with
 * PromotionType and DiscountType constant names. It maps each recognised pair to a display string,
 * groups in-range promotions into CRM and normal lists, and shortens long loyalty labels. The is*
 * predicates are the shared rules that getPromotionTypeName and groupPromotions both call. Every
 * method is static and keeps no state.
 */
package com.torlanix.promotion.util;

import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.promotion.DiscountType;
import com.torlanix.promotion.PromotionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 依促銷類型與折扣類型判斷促銷活動的工具.
 */
public final class PromotionUtils {

    /**
     * Calling equals on the constant name makes a null or unmatched argument return false instead
     * of throwing; every predicate here follows this pattern.
     */
    public static boolean isReachQtyFixedPrice(String promotionTypeDef, String discountTypeDef) {
        if (PromotionType.ReachQty.name().equals(promotionTypeDef) &&
                DiscountType.FixedPrice.name().equals(discountTypeDef)) {
            return true;
        }
        return false;
    }

    public static boolean isTotalPriceFreeGift(String promotionTypeDef, String discountTypeDef) {
        if (PromotionType.TotalPrice.name().equals(promotionTypeDef) &&
                DiscountType.FreeGift.name().equals(discountTypeDef)) {
            return true;
        }
        return false;
    }

    /**
     * Only the CrmMemberTierTotalPrice with DiscountRate pair matches; groupPromotions uses it to
     * route promotions into the CRM list.
     */
    public static boolean isCrmTierDiscountRate(String promotionTypeDef, String discountTypeDef) {
        if (PromotionType.CrmMemberTierTotalPrice.name().equals(promotionTypeDef) &&
                DiscountType.DiscountRate.name().equals(discountTypeDef)) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and the first match picks the string, read through the application
     * context. Any pair the four predicates reject, including a CRM tier pair, falls back to the
     * generic promotion string.
     */
    public static String getPromotionTypeName(String promotionTypeDef, String discountTypeDef) {
        if (isTotalPriceDiscount(promotionTypeDef, discountTypeDef)) {
            return TorlaNixApp.getAppContext().getString(AppResources.string.promotion_type_totalprice_discount);
        }
        if (isTotalQtyDiscount(promotionTypeDef, discountTypeDef)) {
            return TorlaNixApp.getAppContext().getString(AppResources.string.promotion_type_totalqty_discount);
        }
        if (isReachQtyFixedPrice(promotionTypeDef, discountTypeDef)) {
            return TorlaNixApp.getAppContext().getString(AppResources.string.promotion_type_reachqty);
        }
        if (isTotalPriceFreeGift(promotionTypeDef, discountTypeDef)) {
            return TorlaNixApp.getAppContext().getString(AppResources.string.promotion_type_totalprice_freegift);
        }
        return TorlaNixApp.getAppContext().getString(AppResources.string.promotion_type_promotion);
    }

    /**
     * Groups the promotions that are currently in their date range.
     *
     * @return map with key "CrmPromotion" for crm tier promotions and key "NormalPromotion" for
     * discount, free gift and fixed-price promotions
     */
    public static Map<String, ArrayList<Promotion>> groupPromotions(List<Promotion> promotions) {

        // Keeping separate per-kind lists fixes the order of coupon, then free gift, then fixed
        // price when they are joined below, whatever the input order.
        ArrayList<Promotion> couponPromotions = new ArrayList<>();
        ArrayList<Promotion> freeGiftPromotions = new ArrayList<>();
        ArrayList<Promotion> fixedPricePromotions = new ArrayList<>();

        ArrayList<Promotion> normalPromotions = new ArrayList<>();
        ArrayList<Promotion> crmPromotions = new ArrayList<>();

        Map<String, ArrayList<Promotion>> map_promotions = new HashMap<>();
        // A null input still returns both keys, each mapped to an empty list.
        if (promotions != null) {
            for (Promotion promotion : promotions) {
                // Promotions that DateUtils.isInRange rejects for their start and end times are
                // dropped before classification.
                if (!DateUtils.isInRange(promotion.getStartDateTime().getTimeLong(),
                        promotion.getEndDateTime().getTimeLong())) {
                    continue;
                }

                // find crm tier target
                if (PromotionUtils.isCrmTierDiscountRate(promotion.getTypeDef().name(),
                        promotion.getDiscountTypeDef().name())) {
                    crmPromotions.add(promotion);
                    continue;
                }

                // find discount target
                if (PromotionUtils.isTotalPriceDiscount(promotion.getTypeDef().name(),
                        promotion.getDiscountTypeDef().name()) ||
                        PromotionUtils.isTotalQtyDiscount(promotion.getTypeDef().name(),
                                promotion.getDiscountTypeDef().name())) {
                    couponPromotions.add(promotion);
                    continue;
                }

                // find free gift target
                if (PromotionUtils.isTotalPriceFreeGift(promotion.getTypeDef().name(),
                        promotion.getDiscountTypeDef().name())) {
                    freeGiftPromotions.add(promotion);
                    continue;
                }

                // find quantity fixed-price target.
                if (PromotionUtils.isReachQtyFixedPrice(promotion.getTypeDef().name(),
                        promotion.getDiscountTypeDef().name())) {
                    fixedPricePromotions.add(promotion);
                    continue;
                }
            }

            // Example: input [free gift A, coupon B, fixed price C, coupon D] gives
            // NormalPromotion [B, D, A, C].
            normalPromotions = new ArrayList<>();
            normalPromotions.addAll(couponPromotions);
            normalPromotions.addAll(freeGiftPromotions);
            normalPromotions.addAll(fixedPricePromotions);
        }

        // Callers must read the groups by these literal keys.
        map_promotions.put("CrmPromotion", crmPromotions);
        map_promotions.put("NormalPromotion", normalPromotions);

        return map_promotions;
    }

    /**
     * 規則: 英文+數字以6個字元為限，其他以3個字元為限<br> 標籤太長時改顯示 loyalty 字串
     */
    public static String getLoyaltyLabel(Context context, String loyalty) {
        // loyalty must be non-null. matches() must cover the whole string: zero or more ASCII
        // letters or digits, then exactly one more character of any kind. So "AB12" and "AB12中"
        // take the 6-character limit, while "中文" takes the 3-character limit.
        if (loyalty.matches("^[a-zA-Z0-9]*.")) {
            if (loyalty.length() > 6) {
                return context.getString(AppResources.string.loyalty);
            }
        } else {
            // Example: "金級會員" has length 4, which is over 3, so the loyalty resource string
            // replaces it; "金級" is returned unchanged.
            if (loyalty.length() > 3) {
                return context.getString(AppResources.string.loyalty);
            }
        }
        return loyalty;
    }


    /**
     * && binds tighter than ||, so this is true for TotalQty or TotalQtyV2 paired with
     * DiscountPrice or DiscountRate; any other pair, or a null, gives false.
     */
    public static boolean isTotalQtyDiscount(String promotionTypeDef, String discountTypeDef) {
        return PromotionType.TotalQty.name().equals(promotionTypeDef)
                && DiscountType.DiscountPrice.name().equals(discountTypeDef)
                || PromotionType.TotalQty.name().equals(promotionTypeDef)
                && DiscountType.DiscountRate.name().equals(discountTypeDef)
                || PromotionType.TotalQtyV2.name().equals(promotionTypeDef)
                && DiscountType.DiscountPrice.name().equals(discountTypeDef)
                || PromotionType.TotalQtyV2.name().equals(promotionTypeDef)
                && DiscountType.DiscountRate.name().equals(discountTypeDef);
    }

    /**
     * Same four-pair structure as isTotalQtyDiscount, here for TotalPrice and TotalPriceV2.
     */
    public static boolean isTotalPriceDiscount(String promotionTypeDef, String discountTypeDef) {
        return PromotionType.TotalPrice.name().equals(promotionTypeDef)
                && DiscountType.DiscountPrice.name().equals(discountTypeDef)
                || PromotionType.TotalPrice.name().equals(promotionTypeDef)
                && DiscountType.DiscountRate.name().equals(discountTypeDef)
                || PromotionType.TotalPriceV2.name().equals(promotionTypeDef)
                && DiscountType.DiscountPrice.name().equals(discountTypeDef)
                || PromotionType.TotalPriceV2.name().equals(promotionTypeDef)
                && DiscountType.DiscountRate.name().equals(discountTypeDef);
    }
}
