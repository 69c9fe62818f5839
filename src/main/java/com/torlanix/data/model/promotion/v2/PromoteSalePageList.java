/*
 * Read-only holder: private fields with getters only.
 */
package com.torlanix.data.model.promotion.v2;

/**
 * One sale page of a promotion as its list shows it.
 */
public class PromoteSalePageList {
    private int SalePageId;
    private String Title;
    private String SalePageImageUrl;
    /**
     * Price and SuggestPrice are boxed Double, so either can be null and unboxing it throws.
     * SalePageId and IsSoldOut are primitives that default to 0 and false.
     */
    private Double Price;
    private Double SuggestPrice;
    private boolean IsSoldOut;

    public int getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSalePageImageUrl() {
        return SalePageImageUrl;
    }

    public Double getPrice() {
        return Price;
    }

    public Double getSuggestPrice() {
        return SuggestPrice;
    }

    public boolean isSoldOut() {
        return IsSoldOut;
    }
}
