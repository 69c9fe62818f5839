package com.torlanix.module.login.callback;

/**
 * Callback for setting a password, either on a new registration or on a reset, chosen by the last
 * argument.
 */
public interface PasswordRegisterCallback {

    /**
     * Attempts to perform a registration or password reset.
     *
     * @param account     The account, usually cell phone number
     * @param countryCode area code of the region
     * @param password    the new password, 6 to 20 letters or digits
     * @param resetMode   mode of this attempt
     */
    void registerOrReset(String account, int countryCode, String token, String password, boolean resetMode);
}
