/*
 * Supplies a token string, queried by ProviderTokenReceiver on each receive.
 */
package com.jalderio.android.http.auth;

public interface TokenProvider {
    String getToken();
}
