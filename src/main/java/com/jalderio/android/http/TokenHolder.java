/*
 * Mutable box that a TokenReceiver fills with the current token.
 */
package com.jalderio.android.http;

public final class TokenHolder {
    public String token;

    public TokenHolder() {}
}
