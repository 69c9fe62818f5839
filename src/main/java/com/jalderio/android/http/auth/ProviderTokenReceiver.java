/*
 * Adapts a TokenProvider to TokenReceiver by copying the provider's token into the holder on every
 * receive call.
 */
package com.jalderio.android.http.auth;

import com.jalderio.android.http.TokenHolder;

public final class ProviderTokenReceiver implements TokenReceiver {
    private TokenProvider provider;

    public ProviderTokenReceiver(TokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public void receive(TokenHolder holder) {
        holder.token = provider.getToken();
    }
}
