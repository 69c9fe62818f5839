/*
 * Checks two rules in isolation. The first is the integer ErrorClassifier.classifyError returns
 * for each kind of failure. The second is how AuthHeaders.addAuthHeader writes the Authorization
 * header from a TokenReceiver. No request is ever sent: the call exists only for the classifier to
 * inspect, and each receiver is a stub that sets the holder's token.
 */
package com.jalderio.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalderio.android.http.auth.TokenReceiver;
import com.jalderio.android.http.error.ErrorClassifier;
import com.squareup.moshi.JsonDataException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    interface Service {
        @GET("x")
        Call<okhttp3.ResponseBody> x();
    }

    @Test
    public void classifiesEachKindOfFailure() {
        // The base URL only has to be valid, because the call is never executed.
        Call<okhttp3.ResponseBody> call = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
                .create(Service.class).x();
        // SSLHandshakeException, UnknownHostException and SocketTimeoutException are all
        // IOException subclasses. These cases show that the specific type decides before the
        // general IOException's 1.
        assertEquals(8, ErrorClassifier.classifyError(call, new SSLHandshakeException("tls")));
        assertEquals(3, ErrorClassifier.classifyError(call, new UnknownHostException()));
        assertEquals(5, ErrorClassifier.classifyError(call, new SocketTimeoutException()));
        assertEquals(1, ErrorClassifier.classifyError(call, new IOException()));
        assertEquals(7, ErrorClassifier.classifyError(call, new JsonDataException()));
        // A null call gives Integer.MIN_VALUE, whatever the throwable is.
        assertEquals(Integer.MIN_VALUE, ErrorClassifier.classifyError(null, new RuntimeException()));
        // After cancel, the same timeout gives 6 instead of 5, so the call's cancelled state takes
        // precedence over the exception's type.
        call.cancel();
        assertEquals(6, ErrorClassifier.classifyError(call, new SocketTimeoutException()));
    }

    @Test
    public void authHeaderReplacesAnOldOneAndIsLeftOutForAnEmptyToken() {
        Request.Builder builder = new Request.Builder().url("http://127.0.0.1/").header("Authorization", "Bearer old");
        // The old Bearer value is replaced, not added beside it.
        AuthHeaders.addAuthHeader(token("new"), builder);
        assertEquals("Bearer new", builder.build().header("Authorization"));

        Request.Builder plain = new Request.Builder().url("http://127.0.0.1/");
        // An empty token and a null receiver both leave the builder with no Authorization header.
        AuthHeaders.addAuthHeader(token(""), plain);
        AuthHeaders.addAuthHeader(null, plain);
        assertNull(plain.build().header("Authorization"));
    }

    /**
     * Each receiver writes its fixed value into whatever holder it is handed.
     */
    private static TokenReceiver token(final String value) {
        return new TokenReceiver() {
            @Override
            public void receive(TokenHolder holder) {
                holder.token = value;
            }
        };
    }
}
