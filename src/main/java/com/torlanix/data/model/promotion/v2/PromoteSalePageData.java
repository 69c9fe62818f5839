/*
 * getSalePageList returns the stored list itself, not a copy, and returns null when it was never
 * filled.
 */
package com.torlanix.data.model.promotion.v2;

import java.util.List;

/**
 * One page of the sale pages of a promotion.
 */
public class PromoteSalePageData {
    private List<PromoteSalePageList> SalePageList;

    public List<PromoteSalePageList> getSalePageList() {
        return SalePageList;
    }
}
