/*
 * Builds Retrofit services on an OkHttp client that the caller supplies. configureBuilder attaches
 * the shared converters and call adapter, and createCdnService sets the base URL from the shop's
 * CDN host before creating the CdnService proxy.
 */
package com.torlanix.retrofit;

import com.torlanix.AppConstants;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.ShopConfig;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.calladapter.NyRxJava2CallAdapterFactory;
import com.torlanix.retrofit.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory {

    public static CdnService createCdnService(final ShopConfig shopConfig, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl(shopConfig.cdnHost));

        return RetrofitFactory
                .configureBuilder(builder, client)
                .build()
                .create(CdnService.class);
    }

    public static Retrofit.Builder configureBuilder(Retrofit.Builder builder, OkHttpClient client) {
        // Retrofit tries converter factories in the order they were added, and the Gson factory
        // accepts every type, so the plain-text factory must come first or String results would be
        // parsed as JSON.
        return builder.client(client)
                .addConverterFactory(new PlainTextConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(ApiUrls.createGsonBuilder().create()))
                .addCallAdapterFactory(NyRxJava2CallAdapterFactory.create());
    }
}
