/*
 * Fills a fresh TokenHolder from the receiver and, when the token is non-empty, sets the
 * Authorization header to Bearer followed by the token, replacing any earlier one.
 */
package com.jalderio.android.http;

import com.jalderio.android.http.auth.TokenReceiver;
import com.jalderio.android.util.AppUtils;

import okhttp3.Request;

public final class AuthHeaders {

    public static void addAuthHeader(TokenReceiver tokenReceiver, Request.Builder builder) {
        TokenHolder tokenHolder = new TokenHolder();

        if (tokenReceiver != null) {
            tokenReceiver.receive(tokenHolder);
        }

        if (!AppUtils.isEmpty(tokenHolder.token)) {
            builder.header("Authorization", String.format("%s %s", "Bearer", tokenHolder.token));
        }
    }
}
