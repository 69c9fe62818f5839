/*
 * Collects the category ids targeted by a shop's promotions and sets a badge name on sidebar
 * category items. parsePromotions must run first: it sorts each promotion into one of four maps by
 * condition and discount type. assignBadge then walks an item and its nested CategorySideBarItem
 * children, picking a PromotionMode name from map membership. The maps are never cleared, so
 * parsing another shop adds to the earlier results.
 */
package com.torlanix.promotion;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.sidebar.item.CategorySideBarItem;
import com.torlanix.sidebar.item.SideBarEntry;

import java.util.HashMap;

public final class PromotionBadgeAssigner {

    /**
     * Each map stores a category id as a decimal string for both key and value; only the presence
     * of a key matters.
     */
    public HashMap<String, String> promotionCategories;
    public HashMap<String, String> discountCategories;
    public HashMap<String, String> fixedPriceCategories;
    public HashMap<String, String> freeGiftCategories;
    public com.torlanix.promotion.util.PromotionUtils discountType;

    public PromotionBadgeAssigner() {
        promotionCategories = new HashMap<>();
        discountCategories = new HashMap<>();
        fixedPriceCategories = new HashMap<>();
        freeGiftCategories = new HashMap<>();
    }

    /**
     * Sorts the shop's promotions by kind and records each one's target category ids, so that
     * assignBadge can mark the categories.
     */
    public final void parsePromotions(ShopIntroduction shopIntro) {
        // When ShopIntroduceEntity_2 or its Promotions list is null, the maps stay as they were.
        if (shopIntro.ShopIntroduceEntity_2 == null || shopIntro.ShopIntroduceEntity_2.Promotions == null) {
            return;
        }
        for (Promotion promotion : shopIntro.ShopIntroduceEntity_2.Promotions) {
            if (promotion.PromotionTargetList == null) {
                continue;
            }
            String type = promotion.PromotionConditionType;
            String discount = promotion.PromotionConditionDiscountType;
            // The first matching kind wins; anything that is not a discount, fixed price or free
            // gift goes to promotionCategories.
            if (PromotionUtils.isTotalPriceDiscount(type, discount) || PromotionUtils.isTotalQtyDiscount(type, discount)) {
                addPromotionTargets(promotion, discountCategories);
            } else if (PromotionUtils.isReachQtyFixedPrice(type, discount)) {
                addPromotionTargets(promotion, fixedPriceCategories);
            } else if (PromotionUtils.isTotalPriceFreeGift(type, discount)) {
                addPromotionTargets(promotion, freeGiftCategories);
            } else {
                addPromotionTargets(promotion, promotionCategories);
            }
        }
    }

    public final void assignBadge(CategorySideBarItem item) {

        int categoryId = item.category.getCategoryId();
        // A category in the free-gift map and in the discount or promotion map gets
        // PromotionAndFreeGift. fixedPriceCategories is not consulted, so a category found only
        // there gets None.
        if (isPromotionCategory(categoryId) && isFreeGiftCategory(categoryId)) {
            item.setBadge(com.torlanix.sidebar.PromotionMode.PromotionAndFreeGift.name());
        } else if (isFreeGiftCategory(item.category.getCategoryId())) {
            item.setBadge(com.torlanix.sidebar.PromotionMode.FreeGift.name());
        } else if (isPromotionCategory(item.category.getCategoryId())) {
            item.setBadge(com.torlanix.sidebar.PromotionMode.Promotion.name());
        } else {
            item.setBadge(com.torlanix.sidebar.PromotionMode.None.name());
        }

        // Recursion covers every nested level; entries that are not CategorySideBarItem are
        // skipped along with their children.
        if (item.getNextList() != null && item.getNextList().size() > 0) {
            for (SideBarEntry childCategories : item.getNextList()) {
                if (childCategories instanceof CategorySideBarItem) {
                    assignBadge((CategorySideBarItem) childCategories);
                }
            }
        }

    }

    private boolean isFreeGiftCategory(int categoryId) {
        return freeGiftCategories.containsKey(String.valueOf(categoryId));
    }

    private boolean isPromotionCategory(int categoryId) {
        return discountCategories.containsKey(String.valueOf(categoryId))
                || promotionCategories.containsKey(String.valueOf(categoryId));
    }

    /**
     * Each Long target is converted with String.valueOf, so target 12 becomes key "12" and matches
     * category id 12. A repeated target is stored only once.
     */
    public static void addPromotionTargets(Promotion promotion, HashMap<String, String> promotionFlags) {
        for (Long target : promotion.PromotionTargetList) {
            if (!promotionFlags.containsKey(String.valueOf(target))) {
                String mapTarget = String.valueOf(target);
                promotionFlags.put(mapTarget, mapTarget);
            }
        }
    }
}
