/*
 * Declares the Retrofit calls to the app API. One exchanges a client ID and signature for a token,
 * and the other exchanges a member's token for a new one; both send their values as query
 * parameters.
 */
package io.privobex.android.sdk.base.internal;

import proguard.annotation.KeepClassMembers;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApiEndpoint {
    @POST("/api/v1/app/token")
    Call<ValidateResponse> validate(@Query("client_id") String clientID,
                                    @Query("signature") String signature);

    @KeepClassMembers
    class ValidateResponse {
        public String token;
        @SuppressWarnings("unused") // for deserializer
        public String account_id;
    }

    @POST("/api/v1/app/members/token")
    Call<RefreshTokenResponse> refreshToken(@Query("refresh_token") String refreshToken);

    @KeepClassMembers
    class RefreshTokenResponse {
        public String token;
    }
}
