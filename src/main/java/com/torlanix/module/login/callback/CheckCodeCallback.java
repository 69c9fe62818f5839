package com.torlanix.module.login.callback;

/**
 * Callback for a page that submits a verification code and reacts to the login result codes.
 */
public interface CheckCodeCallback {

    /**
     * @param account     The account, usually cell phone number
     * @param countryCode area code of the region
     * @param token       confirmation code
     */
    void verifyCode(String account, int countryCode, String token);
}
