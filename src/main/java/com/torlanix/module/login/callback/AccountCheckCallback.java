package com.torlanix.module.login.callback;

/**
 * Callback for a page that looks up an account; the implementation shown passes the value to the
 * phone dial verify status lookup.
 */
public interface AccountCheckCallback {

    /**
     * Checks the given account and shows the result.
     *
     * @param account the account to check
     */
    void onAccountChecked(String account);
}
