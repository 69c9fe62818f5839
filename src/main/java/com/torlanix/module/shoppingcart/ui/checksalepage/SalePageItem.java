/*
 * Adapts one SalePageList to the CartItem interface used by sale-page rows, with most getters and
 * setIndex forwarding to the wrapped sale page. isRestricted returns the buyExtra flag given to
 * the constructor, getQuantity is always 0 and getItemType is always 10003. isHidden maps the sale
 * page's kind code through SalePageKindDef.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItem;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageItem implements CartItem {

    @Override
    public final String getPicUrl() {
        return salePage.getPicUrl();
    }

    @Override
    public final String getSkuPropertyDisplay() {
        return salePage.getSKUPropertyDisplay();
    }

    @Override
    public final String getTitle() {
        return salePage.getTitle();
    }

    @Override
    public final int getQty() {
        return salePage.getQty();
    }

    @Override
    public final void setIndex(int qty) {
        // The argument is stored as the sale page quantity, so getQty returns it afterwards.
        salePage.setQty(qty);
    }

    @Override
    public final double getTotalPayment() {
        return salePage.getTotalPayment();
    }

    @Override
    public final double getTotalDiscount() {
        return salePage.getTotalDiscount();
    }

    @Override
    public final int getQtyLimit() {
        return salePage.getQtyLimit();
    }

    @Override
    public final int getSalePageId() {
        return salePage.getSalePageId();
    }

    @Override
    public final int getSaleProductSkuId() {
        return salePage.getSaleProductSKUId();
    }

    @Override
    public final int getSalePageGroupSeq() {
        return salePage.getSalePageGroupSeq();
    }

    @Override
    public final boolean isExcludeECouponDiscount() {
        return salePage.getIsExcludeECouponDiscount();
    }

    @Override
    public final boolean isRestricted() {
        // Answers from the buyExtra constructor flag, not from the sale page.
        return buyExtra;
    }

    @Override
    public final List<SalePageGiftList> getGiftList() {
        return salePage.getSalePageGiftList();
    }

    @Override
    public final List<SalePagePromotionList> getPromotionList() {
        return salePage.getPromotionList();
    }

    @Override
    public final int getQuantity() {
        return 0;
    }

    @Override
    public final int getItemType() {
        return viewType;
    }

    public SalePageItem(SalePageList salePage, boolean buyExtra) {
        this.salePage = salePage;
        this.viewType = 10003;
        this.buyExtra = buyExtra;
    }

    private int viewType;
    private boolean buyExtra;

    /**
     * Holds the caller's SalePageList, so setIndex changes the quantity on that same object.
     */
    public SalePageList salePage;

    @Override
    public final String getSalePageKindDef() {
        return salePage.getSalePageKindDef();
    }

    @Override
    public final String getCode() {
        return salePage.getCode();
    }

    @Override
    public final boolean isPurchaseExtra() {
        return salePage.getIsPurchaseExtra();
    }

    @Override
    public final double getPurchaseExtraAmountThreshold() {
        return salePage.getPurchaseExtraAmountThreshold();
    }

    @Override
    public final boolean isHidden() {
        // Only the Hidden kind counts as hidden; Normal, Unknown and any other constant give
        // false.
        SalePageKindDef def = SalePageKindDef.from(salePage.getSalePageKindDef());
        switch (def) {
            case Hidden:
                return true;

            case Normal:
            case Unknown:
            default:
                return false;
        }
    }
}
