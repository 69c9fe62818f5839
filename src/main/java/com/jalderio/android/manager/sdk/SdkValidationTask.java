/*
 * Retrofit service that GETs the certificates endpoint, sending a client id and client secret as
 * query parameters; the body is untyped.
 */
package com.jalderio.android.manager.sdk;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SdkValidationTask {
    @GET(value = "/oauth/certificates")
    Call<Object> getHashKey(@Query(value = "client_id") String str, @Query(value = "client_secret") String str2);
}
