package com.torlanix.module.login.callback;

/**
 * Login actions of a login page.
 */
public interface LoginCallback {

    /**
     * Perform login without checking the checksum and notify the page that login started.
     *
     * @param account     user's account
     * @param countryCode user's country code
     * @param checksum    user's password or verification code
     * @param token       session token
     */
    void loginWithCredentials(String account, int countryCode, String checksum, String token);

    /**
     * Perform login
     *
     * @param account     user's account
     * @param countryCode user's country code
     * @param checksum    user's password or verification code
     * @param params      extra parameters
     * @param token       session token
     */
    void loginWithChecksum(String account, int countryCode, String checksum, String params, String token);

    /**
     * Perform login without checksum
     *
     * @param account     user's account
     * @param countryCode user's country code
     * @param params      extra parameters
     * @param token       session token
     */
    void loginWithoutChecksum(String account, int countryCode, String params, String token);
}
