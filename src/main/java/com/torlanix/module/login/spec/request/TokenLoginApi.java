/*
 * DefaultLoginApi plus a public account field that the parent's final login methods never read.
 */
package com.torlanix.module.login.spec.request;

public final class TokenLoginApi extends DefaultLoginApi {

    public String account;

    public TokenLoginApi(String token, String account) {
        super(token);
        this.account = account;
    }
}
