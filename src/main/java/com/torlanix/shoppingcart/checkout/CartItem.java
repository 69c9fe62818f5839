/*
 * Defines the common read view that cart item classes give over a sale page. It adds display,
 * pricing and identity getters to the type and quantity from CartItemInfo.
 */
package com.torlanix.shoppingcart.checkout;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

/**
 * Common view of a sale page entry shown in the cart.
 */
public interface CartItem extends CartItemInfo {
    void setIndex(int index);

    double getTotalPayment();

    int getQty();

    String getPicUrl();

    String getTitle();

    String getSkuPropertyDisplay();

    double getTotalDiscount();

    int getQtyLimit();

    /**
     * The sale page id, SKU id and group sequence together identify a line, and
     * ShoppingCartJson.removeMatchingSalePages compares all three.
     */
    int getSalePageId();

    int getSaleProductSkuId();

    int getSalePageGroupSeq();

    boolean isExcludeECouponDiscount();

    boolean isRestricted();

    List<SalePageGiftList> getGiftList();

    List<SalePagePromotionList> getPromotionList();

    String getSalePageKindDef();

    String getCode();

    boolean isPurchaseExtra();

    double getPurchaseExtraAmountThreshold();

    boolean isHidden();
}
