/*
 * Turns a ShoppingCartV4 snapshot into flat lists of CartItemInfo rows for the check-sale page,
 * one list per section: in-stock sale pages grouped by temperature, sold-out pages, pages not
 * mapped to the chosen shipping, promotions, e-coupon state and delivery options. Each public
 * build or get method reads the cart in shoppingCart when it is called and returns a new list.
 * This means the methods can be called in any order and more than once. Within a section, rows
 * follow a fixed category order. The first row of several sections gets a 14dp top margin from
 * dpToPx, and later rows get 0.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.support.annotation.NonNull;

import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.shoppingcart.checkout.FixedCartItem;
import com.torlanix.shoppingcart.checkout.LabeledCartItem;
import com.torlanix.shoppingcart.checkout.SalePageCartItem;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.ECouponDiscountItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.PromotionMatchItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.PromotionNonMatchItem;
import com.torlanix.promotion.util.PromotionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CheckSalePageItemBuilder {

    /**
     * Every method reads through this field when it is called instead of caching anything, so
     * replacing the cart changes what the next build call returns.
     */
    public ShoppingCartV4 shoppingCart;

    public CheckSalePageItemBuilder(ShoppingCartV4 shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    @NonNull
    public final ArrayList<CartItemInfo> buildSalePageGroupItems() {
        // Rows are collected per temperature and joined at the end, so the output is Normal, then
        // Refrigerator, then Freezer, whatever order the groups have in the cart. A group whose
        // temperature is none of these three has no case in the switch and is skipped.
        ArrayList<CartItemInfo> temperatureNormal = new ArrayList<>();
        ArrayList<CartItemInfo> temperatureCool = new ArrayList<>();
        ArrayList<CartItemInfo> temperatureFrozen = new ArrayList<>();
        ArrayList<CartItemInfo> formatItems = new ArrayList<>();

        if (!shoppingCart.getShoppingCartData().getSalePageGroupList().isEmpty()) {
            for(SalePageGroupList salePageGroup : shoppingCart.getShoppingCartData().getSalePageGroupList()) {
                TemperatureTypeDef temperature = TemperatureTypeDef.from(salePageGroup.getTemperatureTypeDef());
                switch (temperature) {
                    case Normal:
                        addSalePageItems(temperatureNormal, salePageGroup);
                        break;

                    case Refrigerator:
                        // Chilled and frozen groups open with a temperature header carrying a 14dp
                        // margin, and Normal groups do not. Each group adds its own header, so two
                        // Refrigerator groups give two headers.
                        temperatureCool.add(new TemperatureItem2(salePageGroup.getTemperatureTypeDef(), dpToPx(14)));
                        addSalePageItems(temperatureCool, salePageGroup);

                        break;
                    case Freezer:
                        temperatureFrozen.add(new TemperatureItem(salePageGroup.getTemperatureTypeDef(), dpToPx(14)));
                        addSalePageItems(temperatureFrozen, salePageGroup);

                        break;

                }
            }

        }

        // Pages below the purchase-extra threshold come after every temperature group.
        ArrayList<CartItemInfo> unReachThresholdSalePageList = getUnReachThresholdItems();

        formatItems.addAll(temperatureNormal);
        formatItems.addAll(temperatureCool);
        formatItems.addAll(temperatureFrozen);
        formatItems.addAll(unReachThresholdSalePageList);

        return formatItems;
    }

    private void addSalePageItems(ArrayList<CartItemInfo> items, SalePageGroupList salePageGroup) {
        List<SalePageList> salePageList = salePageGroup.getSalePageList();
        // Computed once per group and passed to each of its rows: true when a coupon code is
        // active or any coupon detail exists, whether or not that coupon's minimum price is met.
        boolean hasEcoupon = hasActiveECouponCode() || (getECouponCount() > 0);
        if (!salePageList.isEmpty()) {
            for (SalePageList salePage : salePageList) {
                items.add(new SalePageItem(salePage, hasEcoupon));
            }
        }
    }

    @NonNull
    public final ArrayList<CartItemInfo> buildSoldOutItems() {
        ArrayList<CartItemInfo> formatItems = new ArrayList<>();
        if (!shoppingCart.getShoppingCartData().getSoldoutSalePageList().isEmpty()) {
            List<SalePageList> soldoutSalePageList = shoppingCart.getShoppingCartData().getSoldoutSalePageList();
            ArrayList<CartItemInfo> items = new ArrayList<>();
            for (int i = 0; i < soldoutSalePageList.size(); i++) {
                // Only the first sold-out row gets the 14dp top margin, so three sold-out pages
                // give margins of 14dp, 0 and 0. An empty list returns an empty result.
                int isTopMargin = i == 0 ? dpToPx(14): 0;
                items.add(new SalePageCartItem(soldoutSalePageList.get(i), isTopMargin));
            }
            formatItems.addAll(items);
        }

        return formatItems;
    }

    @NonNull
    private ArrayList<CartItemInfo> getUnReachThresholdItems() {
        List<SalePageList> salePageList = shoppingCart.getShoppingCartData().getUnReachPurchaseExtraAmountThresholdSalePageList();

        ArrayList<CartItemInfo> formatItems = new ArrayList<>();
        ArrayList<CartItemInfo> items = new ArrayList<>();

        if (!salePageList.isEmpty()) {
            for (int i = 0; i < salePageList.size(); i++) {
                int isTopMargin = i == 0 ? dpToPx(14): 0;
                // Uses the same first-row margin pattern as the sold-out rows, but builds
                // FixedCartItem rows.
                items.add(new FixedCartItem(salePageList.get(i), isTopMargin));
            }
            formatItems.addAll(items);
        }

        return formatItems;
    }

    @NonNull
    public final ArrayList<CartItemInfo> buildUnMappingItems() {
        List<SalePageList> unMappingSalePageList = shoppingCart.getShoppingCartData().getUnMappingCheckoutSalePageList();

        ArrayList<CartItemInfo> formatItems = new ArrayList<>();

        if (!unMappingSalePageList.isEmpty()) {
            ArrayList<CartItemInfo> items = new ArrayList<>();
            // Stays empty when no shipping type group is selected. Otherwise every row in this
            // section carries the same shipping name.
            String shippingName = "";

            if (shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                shippingName = ShippingType.fromName(shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef()).name;
            }

            for (int i = 0; i < unMappingSalePageList.size(); i++) {
                int isTopMargin = i == 0 ? dpToPx(14): 0;
                items.add(new LabeledCartItem(unMappingSalePageList.get(i), shippingName, isTopMargin));
            }
            formatItems.addAll(items);
        }

        return formatItems;
    }

    @NonNull
    public final ArrayList<CartItemInfo> getPromotionItems() {
        List<PromotionList> promotionList = shoppingCart.getShoppingCartData().getPromotionList();

        ArrayList<PromotionList> match = new ArrayList<>();
        ArrayList<PromotionList> nonMatch = new ArrayList<>();
        ArrayList<CartItemInfo> items = new ArrayList<>();

        // Splits promotions by their match flag and keeps cart order inside each half. The matched
        // section, built with type 10012, always comes before the unmatched one.
        for (PromotionList promotion : promotionList) {
            if (promotion.getIsPromotionMatchCondition()) {
                match.add(promotion);
            } else {
                nonMatch.add(promotion);
            }
        }

        items.addAll(buildPromotionItems(match, 10012));
        items.addAll(buildPromotionItems(nonMatch, 10013));

        return items;
    }

    @NonNull
    private static ArrayList<CartItemInfo> buildPromotionItems(ArrayList<PromotionList> promotionList, int type) {
        ArrayList<CartItemInfo> formatItems = new ArrayList<>();
        ArrayList<CartItemInfo> rateGroup = new ArrayList<>();
        ArrayList<CartItemInfo> crmDiscountRateGroup = new ArrayList<>();
        ArrayList<CartItemInfo> reachQtyDiscountRateGroup = new ArrayList<>();
        ArrayList<CartItemInfo> priceGroup = new ArrayList<>();
        ArrayList<CartItemInfo> freeGiftGroup = new ArrayList<>();

        // A header is added only for a non-empty list, and only when type is 10012 or 10013; any
        // other type gives rows without a header. If no promotion fits any category below, the
        // header still appears on its own.
        if (!promotionList.isEmpty()) {
            switch (type){
                case 10012:
                    formatItems.add(new PromotionMatchItem());
                    break;
                case 10013:
                    formatItems.add(new PromotionNonMatchItem());
                    break;
                default: break;
            }

            for (PromotionList promotion : promotionList) {
                String promotionDef = promotion.getPromotionConditionTypeDef();
                String conditionDef = promotion.getPromotionConditionDiscountTypeDef();

                // The else-if chain puts each promotion in the first category it satisfies, and a
                // promotion that satisfies none is dropped. Only the CRM tier rate category builds
                // PromotionItem; the others build PromotionItem2.
                if (PromotionUtils.isCrmTierDiscountRate(promotionDef, conditionDef)) {
                    rateGroup.add(new PromotionItem(promotion, PromotionTypeDef.TotalPrice));
                }
                else if (PromotionUtils.isReachQtyFixedPrice(promotionDef, conditionDef)) {
                    priceGroup.add(new PromotionItem2(promotion, PromotionTypeDef.ReachQty));
                }
                else if (PromotionUtils.isTotalPriceDiscount(promotionDef, conditionDef)) {
                    crmDiscountRateGroup.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPrice));
                }
                else if (PromotionUtils.isTotalQtyDiscount(promotionDef, conditionDef)) {
                    reachQtyDiscountRateGroup.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPrice));
                }
                else if (PromotionUtils.isTotalPriceFreeGift(promotionDef, conditionDef)) {
                    freeGiftGroup.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPriceFreeGift));
                }
            }
        }

        // Categories are emitted in the same order they are tested, and each keeps the input order
        // of its promotions.
        formatItems.addAll(rateGroup);
        formatItems.addAll(priceGroup);
        formatItems.addAll(crmDiscountRateGroup);
        formatItems.addAll(reachQtyDiscountRateGroup);
        formatItems.addAll(freeGiftGroup);

        return formatItems;
    }

    @NonNull
    public final ArrayList<CartItemInfo> getECouponItems() {
        final int selectedECoupon = this.shoppingCart.getShoppingCartData().getSelectedECouponSlaveId();
        int ecouponCount = getECouponCount();
        Double eCouponDiscount = shoppingCart.getShoppingCartData().getECouponDiscount();
        boolean isSelectable = this.shoppingCart.getShoppingCartData().getEnableECouponSelect();

        ArrayList<CartItemInfo> formatItems = new ArrayList<>();
        ArrayList<CartItemInfo> items = new ArrayList<>();
        ArrayList<ECouponCouponDetail> list = new ArrayList<>();

        // Coupons or an active code exist but selection is disabled: only the disabled state is shown
        if ((!hasActiveECouponCode() && ecouponCount <= 0) || isSelectable) {
            // This is tested first, so when no coupon reaches its minimum price the UNACHIEVED row
            // wins even over a selected coupon. The count guard is needed because
            // isECouponAllUnachieved returns true for an empty list.
            if (isECouponAllUnachieved() && ecouponCount > 0) {
                items.add(new ECouponDiscountItem(EcouponState.UNACHIEVED, null, eCouponDiscount));
            } else if (selectedECoupon > 0) {
                // The filter runs on a copy, so the cart's own list object is not the one passed
                // in. The predicate matches coupons whose Id equals the selected id, each
                // remaining detail becomes a SELECTED row, and if none match no row is added.
                list.addAll(this.shoppingCart.getShoppingCartData().getECouponCouponDetailList());
                CollectionUtils.retainMatching(list, new CollectionUtils.Predicate() {
                    @Override
                    public boolean test(Object item) {
                        return selectedECoupon == ((ECouponCouponDetail) item).Id;
                    }
                });

                for (ECouponCouponDetail detail : list) {
                    items.add(new ECouponDiscountItem(EcouponState.SELECTED, detail, eCouponDiscount));
                }

            } else if (hasActiveECouponCode() && ecouponCount == 0) {
                items.add(new ECouponDiscountItem(EcouponState.CODE_ONLY, null, eCouponDiscount));

            } else if ((hasActiveECouponCode() || ecouponCount > 0) && selectedECoupon == 0) {
                items.add(new ECouponDiscountItem(EcouponState.UNSELECTED, null, eCouponDiscount));

            }
        } else {
            items.add(new ECouponDiscountItem(EcouponState.SELECT_DISABLED, null, eCouponDiscount));
        }

        formatItems.addAll(items);

        return formatItems;
    }

    /**
     * 選擇配送方式
     */
    @NonNull
    public ArrayList<CartItemInfo> buildDeliveryItems(ArrayList<DeliveryTypeList> deliveryList, List<SalePageGroupList> salePageGroupList) {

        ArrayList<CartItemInfo> newTemperatureNormal = new ArrayList<>();
        ArrayList<CartItemInfo> newTemperatureCool = new ArrayList<>();
        ArrayList<CartItemInfo> newTemperatureFrozen = new ArrayList<>();
        ArrayList<CartItemInfo> formatItems = new ArrayList<>();
        ArrayList<DeliveryTypeList> temperatureNormal = new ArrayList<>();
        ArrayList<DeliveryTypeList> temperatureCool = new ArrayList<>();
        ArrayList<DeliveryTypeList> temperatureFrozen = new ArrayList<>();
        ArrayList<DeliveryTypeList> delivery = new ArrayList<>();

        // Maps each sale page group's temperature string to its total payment as text. With two
        // groups of the same temperature, the later total overwrites the earlier one.
        HashMap<String, String> totalPayment = buildTotalPaymentMap();

        TemperatureTypeDef firstTemperatureTypeDef;

        for (DeliveryTypeList deliveryItem : deliveryList) {

            // A delivery option is dropped when the cart has no sale page group of its
            // temperature, so the Double.valueOf lookup further down always finds a total.
            if (totalPayment.get(deliveryItem.getTemperatureTypeDef()) == null) {
                continue;
            }
            TemperatureTypeDef temperatureDef = TemperatureTypeDef.from(deliveryItem.getTemperatureTypeDef());
            switch (temperatureDef) {
                case Normal:
                    temperatureNormal.add(deliveryItem);
                    break;
                case Refrigerator:
                    temperatureCool.add(deliveryItem);
                    break;
                case Freezer:
                    temperatureFrozen.add(deliveryItem);
                    break;
                default:
                    break;

            }
        }

        delivery.addAll(temperatureNormal);
        delivery.addAll(temperatureCool);
        delivery.addAll(temperatureFrozen);

        // The first non-empty temperature group gets the larger top margin
        if (temperatureNormal.size() > 0) {
            firstTemperatureTypeDef = TemperatureTypeDef.Normal;
        } else if (temperatureCool.size() > 0) {
            firstTemperatureTypeDef = TemperatureTypeDef.Refrigerator;

        } else if (temperatureFrozen.size() > 0) {
            firstTemperatureTypeDef = TemperatureTypeDef.Freezer;
        } else {
            firstTemperatureTypeDef = TemperatureTypeDef.None;
        }

        for (int i = 0; i < delivery.size(); i++) {
            TemperatureTypeDef deliveryTemperatureTypeDef = TemperatureTypeDef.from(delivery.get(i).getTemperatureTypeDef());

            DeliveryTypeList deliveryType = delivery.get(i);
            double totalPay = Double.valueOf(totalPayment.get(deliveryType.getTemperatureTypeDef()));
            double overPrice = deliveryType.getOverPrice();
            // This is the amount still missing before the option's over-price threshold. For
            // example, an overPrice of 1000 against a group total of 800 gives 200; the value goes
            // negative once the total passes the threshold.
            double payment = overPrice - totalPay;
            if (deliveryTemperatureTypeDef != TemperatureTypeDef.Unknown) {
                // The margin is chosen per temperature, not per row. Every option of the first
                // present temperature gets 14dp and every other option gets 7dp, so two Normal
                // options and one Freezer option give 14dp, 14dp and 7dp.
                int isTopMargin = deliveryTemperatureTypeDef.equals(firstTemperatureTypeDef) ? dpToPx(14) : dpToPx(7) ;
                switch (deliveryTemperatureTypeDef) {
                    case Normal:
                        newTemperatureNormal.add(new DeliveryItem(delivery.get(i), payment, salePageGroupList, isTopMargin));
                        break;

                    case Refrigerator:
                        newTemperatureCool.add(new DeliveryItem(delivery.get(i), payment, salePageGroupList, isTopMargin));
                        break;

                    case Freezer:
                        newTemperatureFrozen.add(new DeliveryItem(delivery.get(i), payment, salePageGroupList, isTopMargin));
                        break;
                    default: break;
                }
            }
        }

        formatItems.addAll(newTemperatureNormal);
        formatItems.addAll(newTemperatureCool);
        formatItems.addAll(newTemperatureFrozen);

        return formatItems;

    }

    @NonNull
    private HashMap<String, String> buildTotalPaymentMap() {
        HashMap<String, String> totalPayment = new HashMap<>();
        for (SalePageGroupList salePageGroupItem : shoppingCart.getShoppingCartData().getSalePageGroupList()) {
            totalPayment.put(salePageGroupItem.getTemperatureTypeDef(), String.valueOf(salePageGroupItem.getTotalPayment()));
        }
        return totalPayment;
    }

    private boolean hasActiveECouponCode() {
        return (this.shoppingCart.getShoppingCartData().getHasActiveEcouponCode());
    }

    private int getECouponCount() {
        // Counts every coupon detail, whether or not it reaches its minimum price.
        return (this.shoppingCart.getShoppingCartData().getECouponCouponDetailList().size());
    }


    public static int dpToPx(int dp) {
        // Converts using the app-wide display metrics from TorlaNixApp, so no Context is needed
        // but the app resources must be available.
        return DimensionUtils.dpToPx(dp, TorlaNixApp.getAppResources().getDisplayMetrics());
    }
    /**
     * Returns true when no coupon reaches its minimum use price, and also for an empty list, which
     * is why callers pair it with a count check.
     */
    private boolean isECouponAllUnachieved() {

        for (ECouponCouponDetail eCouponCouponDetail : shoppingCart.getShoppingCartData().getECouponCouponDetailList()) {
            if (eCouponCouponDetail.IsAchieveUsingMinPrice) {
                return false;
            }
        }

        return true;
    }
}
