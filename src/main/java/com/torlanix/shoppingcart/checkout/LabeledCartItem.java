/*
 * Wraps one SalePageList as a cart item that also carries a text label. Its type code is set in
 * the constructor and its quantity comes from the caller. The remaining getters read the sale page
 * or return fixed values.
 */
package com.torlanix.shoppingcart.checkout;

import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class LabeledCartItem implements CartItem {


    /**
     * Always 10007 as set by the constructor; nothing else writes it.
     */
    private int type;
    private int quantity;
    /**
     * Public and mutable, so any caller can replace the label given at construction.
     */
    public String label;

    /**
     * Every forwarded getter reads this, and it is never reassigned after construction.
     */
    private SalePageList salePage;

    public LabeledCartItem(SalePageList salePage, String label, int qty) {
        this.salePage = salePage;
        this.type = 10007;
        this.label = label;
        this.quantity = qty;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public double getTotalPayment() {
        return salePage.getTotalPayment();
    }

    /**
     * Comes from the sale page, not from the quantity field that getQuantity returns.
     */
    @Override
    public int getQty() {
        return salePage.getQty();
    }

    @Override
    public String getPicUrl() {
        return salePage.getPicUrl();
    }

    @Override
    public String getTitle() {
        return salePage.getTitle();
    }

    @Override
    public String getSkuPropertyDisplay() {
        return salePage.getSKUPropertyDisplay();
    }

    @Override
    public double getTotalDiscount() {
        return salePage.getTotalDiscount();
    }

    @Override
    public int getQtyLimit() {
        return salePage.getQtyLimit();
    }

    @Override
    public int getSalePageId() {
        return salePage.getSalePageId();
    }

    @Override
    public int getSaleProductSkuId() {
        return salePage.getSaleProductSKUId();
    }

    @Override
    public int getSalePageGroupSeq() {
        return salePage.getSalePageGroupSeq();
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public boolean isExcludeECouponDiscount() {
        return salePage.getIsExcludeECouponDiscount();
    }

    /**
     * Fixed false regardless of the wrapped data.
     */
    @Override
    public boolean isRestricted() {
        return false;
    }

    /**
     * Returns null, not an empty list; the same holds for getPromotionList.
     */
    @Override
    public List<SalePageGiftList> getGiftList() {
        return null;
    }

    @Override
    public List<SalePagePromotionList> getPromotionList() {
        return null;
    }

    @Override
    public String getSalePageKindDef() {
        return salePage.getSalePageKindDef();
    }

    @Override
    public String getCode() {
        return salePage.getCode();
    }

    /**
     * Ignores the index and changes no state.
     */
    @Override
    public void setIndex(int index) {

    }

    @Override
    public boolean isPurchaseExtra() {
        return salePage.getIsPurchaseExtra();
    }

    @Override
    public double getPurchaseExtraAmountThreshold() {
        return salePage.getPurchaseExtraAmountThreshold();
    }

    /**
     * Maps the kind string through SalePageKindDef.from. Only Hidden gives true, and every other
     * constant lands on false.
     */
    @Override
    public boolean isHidden() {
        SalePageKindDef salePageDef = SalePageKindDef.from(salePage.getSalePageKindDef());
        switch (salePageDef) {
            default:
            case Normal:
            case Unknown:
                return false;
            case Hidden:
                return true;
        }
    }
}
