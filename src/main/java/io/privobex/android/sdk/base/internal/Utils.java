/*
 * Builds the configured HTTP clients for the SDK. Its static block runs once, before any method
 * here, and hands a copy of the shared client to HttpClientFactory.initClient; that copy adds
 * version and user-agent headers and allows HTTP/1.1 only. The Retrofit factories then start from
 * HttpClientFactory.getClient. App calls authenticate with the app key, and member calls use an
 * Identity whose token the interceptor and TokenAuthenticator share. It also registers a Glide
 * loader for UrlModel and provides a Handler-backed Executor.
 */
package io.privobex.android.sdk.base.internal;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.jalderio.android.http.HttpClientFactory;
import com.jalderio.android.http.auth.ProviderTokenReceiver;
import com.jalderio.android.http.auth.TokenProvider;
import com.jalderio.android.http.interceptor.AuthInterceptor;
import com.jalderio.android.http.interceptor.HeaderInterceptor;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;
import io.privobex.android.sdk.base.identity.TokenAuthenticator;
import io.privobex.android.sdk.base.internal.glide.OkHttpModelLoader;
import io.privobex.android.sdk.base.internal.glide.UrlModel;

import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class Utils {
    static {
        final OkHttpClient.Builder builder = HttpClientFactory.getClient().newBuilder()
            .addInterceptor(new HeaderInterceptor.HeaderBuilder()
                .addHeader("X-SDK-Version", "Android v0.8.1")
                .addHeader("User-Agent", System.getProperty("http.agent"))
                .build()
            );
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        HttpClientFactory.initClient(builder);
    }

    public static Retrofit createAppRetrofit() {
        OkHttpClient.Builder builder = HttpClientFactory.getClient().newBuilder();
        // The key is read once here and captured by the provider, so a key set later needs a new
        // Retrofit. With no key, requests go out without the auth interceptor.
        final String key = io.privobex.android.sdk.base.credential.Credential.getKey();
        if (!TextUtils.isEmpty(key)) {
            builder.addInterceptor(new AuthInterceptor(new ProviderTokenReceiver(
                new TokenProvider() {
                    @Override
                    public String getToken() {
                        return key;
                    }
                })));
        }

        return new Retrofit.Builder()
            .baseUrl("https://app.privobex.net")
            .addConverterFactory(MoshiConverterFactory.create())
            .client(builder.build())
            .build();
    }

    public static Retrofit createMemberRetrofit(
        String baseUrl, Identity identity, Interceptor... interceptors) {
        return createMemberRetrofit(baseUrl, identity, false, interceptors);
    }

    public static Retrofit createMemberRetrofit(
        String baseUrl, Identity identity,
        boolean enableSerializeNull, Interceptor... interceptors) {

        // Both the interceptor and the authenticator wrap the same Identity, so a token refreshed
        // by the authenticator is sent by the interceptor on later requests.
        OkHttpClient.Builder builder = HttpClientFactory.getClient().newBuilder()
            .addInterceptor(new AuthInterceptor(new ProviderTokenReceiver(identity)))
            .authenticator(new TokenAuthenticator(identity));
        // Extra interceptors are added after the auth interceptor; a null varargs array adds none.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                enableSerializeNull ?
                    MoshiConverterFactory.create().withNullSerialization() :
                    MoshiConverterFactory.create())
            .client(builder.build())
            .build();
    }

    /**
     * Must run before Glide loads any UrlModel, since this registration is what lets Glide fetch
     * that model type.
     */
    public static void configGlide() {
        // glide
        Registry registry = Glide.get(Credential.getContext()).getRegistry();
        registry.append(
            UrlModel.class,
            InputStream.class,
            new OkHttpModelLoader.OkHttpModelLoaderFactory());
    }

    /**
     * Wrapping the URL as UrlModel routes the load through the loader registered in configGlide.
     */
    public static Object getGlideUrl(String url) {
        return new UrlModel(url);
    }

    public static class HandlerThreadExecutor implements Executor {
        private final Handler handler;

        public HandlerThreadExecutor(@NonNull Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Commands run on the handler's thread in the order they were posted.
            handler.post(command);
        }
    }
}
