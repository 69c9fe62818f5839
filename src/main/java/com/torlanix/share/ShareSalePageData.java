/*
 * Immutable wrapper that passes one SalePageWrapper to the share code, stored as given.
 */
package com.torlanix.share;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

/**
 * The sale page that the product page shares.
 */
public final class ShareSalePageData {

    public final SalePageWrapper salePage;

    public ShareSalePageData(SalePageWrapper salePage) {
        this.salePage = salePage;
    }
}
