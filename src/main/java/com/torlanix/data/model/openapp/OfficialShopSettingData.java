/*
 * Wraps the ThirdpartyBasedAuthSetting part of a shop settings response, exposing it through a
 * single getter.
 */
package com.torlanix.data.model.openapp;

public class OfficialShopSettingData {

    /*
     * response data
     */
    private ThirdpartyBasedAuthSetting ThirdpartyBasedAuthSetting;

    public ThirdpartyBasedAuthSetting getThirdpartyBasedAuthSetting() {
        return ThirdpartyBasedAuthSetting;
    }

}
