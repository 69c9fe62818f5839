/*
 * OkHttp interceptor that copies each outgoing request, adds a bearer Authorization header through
 * AuthHeaders when a token is available, and sends the copy down the chain.
 */
package com.jalderio.android.http.interceptor;

import android.support.annotation.Nullable;

import com.jalderio.android.http.AuthHeaders;
import com.jalderio.android.http.auth.TokenReceiver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    private final TokenReceiver tokenReceiver;

    public AuthInterceptor(@Nullable TokenReceiver tokenReceiver) {
        this.tokenReceiver = tokenReceiver;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Without a receiver the request is sent on rebuilt but unchanged.
        if (tokenReceiver != null) {
            AuthHeaders.addAuthHeader(tokenReceiver, builder);
        }

        return chain.proceed(builder.build());
    }
}
