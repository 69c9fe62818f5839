/*
 * Holds one flag; the getter returns false unless something has set it, since that is a boolean
 * field's default.
 */
package com.torlanix.data.model.openapp;

public class ThirdpartyBasedAuthSetting {

    /*
     * response data
     */
    private boolean IsThirdpartyBasedAuthEnabled;

    public boolean isThirdpartyBasedAuthEnabled() {
        return IsThirdpartyBasedAuthEnabled;
    }
}
