/*
 * Turns a promotion's list of conditions into one HTML-formatted rule text. The promotion's type
 * and discount type pick, through PromotionRuleMatcher, which string template is used. Each
 * condition fills that template with its quantity, price or rate, and the pieces are joined in
 * list order. The last "/" is then removed and the result is parsed with Html.fromHtml.
 */
package com.torlanix.module.promotion.ui.v2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.torlanix.data.model.promotion.v2.PromotionConditionList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;

public final class PromotionRuleText {


    /**
     * The condition list must be non-null, since the for-each loop dereferences it; an empty list
     * yields an empty Spanned.
     */
    public static Spanned buildRuleText(Context context, PromotionV2Data promotion) {

        StringBuilder stringBuilder = new StringBuilder();

        String promoteType = promotion.getTypeDef();
        String discountType = promotion.getDiscountTypeDef();

        // Type and discount type do not change inside the loop, so every condition takes the same
        // branch. When no matcher accepts the pair, nothing is appended for any condition.
        for (PromotionConditionList condition : promotion.getConditionList()) {

            if (PromotionRuleMatcher.isTotalQtyDiscountAmount(promoteType, discountType) ||
                    PromotionRuleMatcher.isTotalQtyV2DiscountAmount(promoteType, discountType)) {

                stringBuilder.append(String.format(
                        context.getString(PromotionResources.string.strings_promote_total_qty_discount_price),
                        condition.getTotalQty(),
                        condition.getDiscountPrice()));
            } else if (PromotionRuleMatcher.isTotalQtyDiscountRate(promoteType, discountType) ||
                    PromotionRuleMatcher.isTotalQtyV2DiscountRate(promoteType, discountType)) {

                stringBuilder.append(String.format(
                        context.getString(PromotionResources.string.strings_promote_total_qty_discount_rate),
                        condition.getTotalQty(),
                        formatDiscountRate(context, condition.getDiscountRate())));
            } else if (PromotionRuleMatcher.isTotalPriceDiscountAmount(promoteType, discountType) ||
                    PromotionRuleMatcher.isTotalPriceV2DiscountAmount(promoteType, discountType)) {

                stringBuilder.append(String.format(
                        context.getString(PromotionResources.string.strings_promote_total_price_discount_price),
                        condition.getTotalPrice(),
                        condition.getDiscountPrice()));

            } else if (PromotionRuleMatcher.isTotalPriceDiscountRate(promoteType, discountType) ||
                    PromotionRuleMatcher.isTotalPriceV2DiscountRate(promoteType, discountType) ||
                    PromotionRuleMatcher.isCrmTierTotalPriceDiscountRate(promoteType, discountType)) {

                // A total price of exactly 1 switches to a separate template that takes only the
                // rate and leaves out the price.
                boolean isMoreThanOneItem = condition.getTotalPrice() != 1;
                if (isMoreThanOneItem) {

                    stringBuilder.append(String.format(
                            context.getString(PromotionResources.string.strings_promote_total_price_discount_rate),
                            condition.getTotalPrice(),
                            formatDiscountRate(context, condition.getDiscountRate())));
                } else {

                    stringBuilder.append(String.format(
                            context.getString(PromotionResources.string.strings_promote_one_dollar_discount_rate),
                            formatDiscountRate(context, condition.getDiscountRate())));
                }
            }
        } //end for

        // Drop the last "/" separator
        String s = stringBuilder.toString();
        // Only the last "/" is removed, so separators between earlier conditions stay; text with
        // no "/" is left unchanged.
        if (s.lastIndexOf("/") >= 0) {
            stringBuilder.replace(s.lastIndexOf("/"), s.lastIndexOf("/") + 1, "");
        }

        return Html.fromHtml(stringBuilder.toString());
    }

    /**
     * Multiplies the fractional rate by 100, fills the discount-number template with it, then
     * deletes every "0" character from the formatted text.
     */
    private static String formatDiscountRate(Context context, double rate) {

        return String.format(
                context.getString(PromotionResources.string.strings_promote_discount_num),
                rate * 100).replace("0","");
    }

}
