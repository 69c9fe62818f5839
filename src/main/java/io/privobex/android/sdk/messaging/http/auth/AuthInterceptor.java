/*
 * Retries a request once with a fresh API token when the server answers 401 to a request that
 * carried one. intercept runs the request, and only in that case calls fetchApiToken, which posts
 * an empty JSON object to the token endpoint with the app key and reads the token field with
 * Moshi. The new token goes to the listener before the retry, so whoever holds the token can store
 * it for later requests. When no token can be got, the original 401 response is returned
 * unchanged.
 */
package io.privobex.android.sdk.messaging.http.auth;

import com.jalderio.android.http.HttpClientFactory;
import com.squareup.moshi.Moshi;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.internal.Configuration;
import io.privobex.android.sdk.messaging.http.MessagingEndpoint;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import proguard.annotation.KeepClassMembers;

/**
 * Keeps the messaging API token fresh: when the server refuses a request's API token (401), a new
 * one is fetched from the messaging server with the app key, handed to the listener, and the
 * request is sent once more with it.
 */
public final class AuthInterceptor implements Interceptor {

    public interface TokenListener {
        void onTokenReceived(String newToken);
    }

    @KeepClassMembers
    static class ApiTokenResponse {
        public String token;
    }

    private final String baseUrl;
    private final TokenListener tokenListener;

    public AuthInterceptor(String baseUrl, TokenListener tokenListener) {
        this.baseUrl = baseUrl;
        this.tokenListener = tokenListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Requests with no API token header pass through even on 401, since there is no token to
        // replace. The retry's own response goes straight back to the caller, because this method
        // never loops.
        if (response.code() != 401 || request.header(MessagingEndpoint.API_TOKEN) == null) {
            return response;
        }

        String token = fetchApiToken();
        if (token == null) {
            return response;
        }
        // The first response is closed only once a retry will be made; every earlier return hands
        // it to the caller still open.
        response.close();
        tokenListener.onTokenReceived(token);
        // The retry keeps the original method, URL and body and replaces only the API token
        // header.
        return chain.proceed(request.newBuilder().header(MessagingEndpoint.API_TOKEN, token).build());
    }

    /**
     * Returns null for a failed status, a missing body, or a missing or empty token field; errors
     * from the call or the JSON parse propagate out of intercept.
     */
    private String fetchApiToken() throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "/api/v1/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}"));
        String key = Credential.getKey();
        if (key != null) {
            builder.header(Configuration.X_APP_TOKEN, key);
        }
        // A separate synchronous call, made on the thread that is running intercept.
        Response response = HttpClientFactory.getClient().newCall(builder.build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            ApiTokenResponse body = new Moshi.Builder().build().adapter(ApiTokenResponse.class)
                    .fromJson(response.body().source());
            return body == null || body.token == null || body.token.isEmpty() ? null : body.token;
        } finally {
            // The token response is closed on every path, including after a successful parse.
            response.close();
        }
    }
}
