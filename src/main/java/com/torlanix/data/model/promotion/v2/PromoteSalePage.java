/*
 * Read-only envelope holding ReturnCode, Message and a PromoteSalePageData payload; there are
 * getters but no setters.
 */
package com.torlanix.data.model.promotion.v2;

/**
 * Response envelope of the sale pages of a promotion; field names are the server keys.
 */
public class PromoteSalePage {
    private String ReturnCode;
    private PromoteSalePageData Data;
    private String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public PromoteSalePageData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
