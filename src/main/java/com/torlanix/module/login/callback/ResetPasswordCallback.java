package com.torlanix.module.login.callback;

/**
 * Callback for the reset password flow: an account check, a login with the new password, and
 * failure reporting.
 */
public interface ResetPasswordCallback {

    /**
     * Checks the account for a password reset.
     *
     * @param account     The account, usually cell phone number
     * @param countryCode area code of the region
     * @param token       token of the check
     */
    void resetByAccount(String account, int countryCode, String token);

    /**
     * Logs in with the account.
     *
     * @param account     The account, usually cell phone number
     * @param countryCode area code of the region
     * @param password    user's password
     * @param token       must not be empty
     */
    void resetByPhone(String account, int countryCode, String password, String token);

    /**
     * When something goes wrong
     *
     * @param contextIndex number of attempts
     * @param message      error message
     */
    void onResetFailed(int contextIndex, String message);
}
