/*
 * Read-only envelope pairing ReturnCode and Message with a PromotionV2Data payload; getters return
 * fields as stored, and there are no setters.
 */
package com.torlanix.data.model.promotion.v2;

/**
 * Response envelope of the promotion detail; field names are the server keys.
 */
public class PromotionV2Detail {
    private String ReturnCode;
    private PromotionV2Data Data;
    private String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public PromotionV2Data getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
