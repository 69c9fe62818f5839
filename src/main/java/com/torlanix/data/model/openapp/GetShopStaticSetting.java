/*
 * Holds a response's return code and its OfficialShopSettingData behind getters, and nothing in
 * the class assigns either field.
 */
package com.torlanix.data.model.openapp;

public class GetShopStaticSetting {

    /*
     * response data
     */
    private OfficialShopSettingData Data;
    private String ReturnCode;

    public OfficialShopSettingData getData() {
        return Data;
    }

    public String getReturnCode() {
        return ReturnCode;
    }
}
