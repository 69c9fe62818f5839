/*
 * Namespace for shareable content types; its one nested class wraps a SalePageWrapper.
 */
package com.torlanix.share;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

/**
 * Contents that can be shared.
 */
public final class ShareContents {

    /**
     * A sale page to share: its shop name, title, price, id and picture.
     */
    public static final class SalePageContent {

        /**
         * Stored by reference as given, so later changes to the wrapper show through.
         */
        public final SalePageWrapper data;

        public SalePageContent(SalePageWrapper data) {
            this.data = data;
        }
    }
}
