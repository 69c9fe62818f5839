/*
 * Callback that writes a token into the TokenHolder that AuthHeaders passes in.
 */
package com.jalderio.android.http.auth;

import com.jalderio.android.http.TokenHolder;

public interface TokenReceiver {
    void receive(TokenHolder holder);
}
