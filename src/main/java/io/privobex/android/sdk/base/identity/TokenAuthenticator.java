/*
 * Recovers from authentication challenges by refreshing the member token once and retrying the
 * request. OkHttp calls authenticate with the failed response. The authenticator puts a new token
 * on the shared Identity, which the request interceptor also reads, and returns a rebuilt request,
 * or null to give up.
 */
package io.privobex.android.sdk.base.identity;

import android.text.TextUtils;

import com.jalderio.android.http.AuthHeaders;
import com.jalderio.android.http.auth.ProviderTokenReceiver;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.internal.AppApiEndpoint;
import io.privobex.android.sdk.base.internal.Utils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

public class TokenAuthenticator implements Authenticator {
    private Identity identity;

    public TokenAuthenticator(Identity identity) {
        this.identity = identity;
    }

    /**
     * Counts this response plus every prior one in its chain. A first challenge yields 1, and the
     * challenge to a retried request yields 2.
     */
    private static int countPriorResponses(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    private static boolean refreshIdentity(Identity identity) {
        // Without an app key no refresh is attempted and the method returns false.
        if (!TextUtils.isEmpty(Credential.getKey())) {
            Call<AppApiEndpoint.RefreshTokenResponse> request =
                Utils.createAppRetrofit().create(AppApiEndpoint.class)
                    .refreshToken(identity.getToken());

            try {
                // Runs synchronously on OkHttp's calling thread. Any exception thrown here is
                // swallowed and ends in false.
                retrofit2.Response<AppApiEndpoint.RefreshTokenResponse> response = request
                    .execute();
                if (response.isSuccessful()) {
                    String refreshedToken = response.body().token;
                    if (!TextUtils.isEmpty(refreshedToken)) {
                        identity.resetToken(refreshedToken);
                        return true;
                    }
                }
            } catch (Exception e) {
                // refresh failed, so the authenticator gives up retrying
            }
        }

        return false;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (countPriorResponses(response) >= 2) {
            //No dead loop
            return null;
        }

        if (refreshIdentity(identity)) {
            Request.Builder request = response.request().newBuilder();
            AuthHeaders
                .addAuthHeader(new ProviderTokenReceiver(identity), request);

            return request.build();
        }

        return null;
    }
}
