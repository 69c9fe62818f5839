/*
 * Runs a Retrofit client against a JDK HttpServer on a free local port; the client is built from
 * HttpClientFactory's client plus an AuthInterceptor with a fixed token. The server's first answer
 * fails Moshi's parse, so fetch classifies the failure and posts one retry through
 * RetryController's main-thread handler. Idling the main looper for the retry delay runs the
 * retry, which fetches a clone of the call and succeeds. The assertions then check both requests'
 * Authorization header, the error code and the parsed answer.
 */
package com.jalderio.android.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.jalderio.android.http.auth.ProviderTokenReceiver;
import com.jalderio.android.http.auth.TokenProvider;
import com.jalderio.android.http.error.ErrorClassifier;
import com.jalderio.android.http.interceptor.AuthInterceptor;
import com.jalderio.android.http.response.ErrorResponse;
import com.jalderio.android.retry.RetryCallback;
import com.jalderio.android.retry.RetryController;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;

/** The README's example of the library, run against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryExampleTest {

    /**
     * ErrorResponse also serves as the success body here, because the good answer carries
     * errorCode and returnCode.
     */
    interface StatusService {
        @GET("status")
        Call<ErrorResponse> status();
    }

    /**
     * The server thread writes this list and the test reads it after both requests. Its size also
     * tells the handler which request it is answering.
     */
    private final List<String> authHeaders = new ArrayList<>();
    /**
     * Set by fetch on failure, from the classifier.
     */
    private int errorKind;
    /**
     * Set by fetch on success, from the parsed body.
     */
    private ErrorResponse answer;

    @Test
    public void clientSendsAuthHeaderRetriesAndClassifiesTheErrorAnswer() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the base URL. A
        // backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/status", exchange -> {
            authHeaders.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // The first answer is a JSON array where an object is expected; the second is right.
            byte[] body = (authHeaders.size() == 1 ? "[1]" : "{\"errorCode\":0,\"returnCode\":200}").getBytes("UTF-8");
            // The status is 200 both times, so the first failure comes from parsing the body, not
            // from the HTTP status.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // --- README example ---
            OkHttpClient client = HttpClientFactory.getClient().newBuilder()
                    .addInterceptor(new AuthInterceptor(new ProviderTokenReceiver(new TokenProvider() {
                        @Override
                        public String getToken() {
                            return "abc";
                        }
                    })))
                    .build();
            StatusService service = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(client)
                    .build()
                    .create(StatusService.class);
            final Call<ErrorResponse> call = service.status();
            // The callback fetches a clone because a Retrofit Call can be executed only once. It
            // passes null so the retry cannot schedule another.
            final RetryController retry = new RetryController(new RetryCallback() {
                @Override
                public void retry() {
                    fetch(call.clone(), null);
                }
            });
            // execute is synchronous, so the first failure and the posted retry have both happened
            // before the next line runs.
            fetch(call, retry);
            // --- end of example ---

            Shadows.shadowOf(Looper.getMainLooper()).idleFor(retry.delayMillis, TimeUnit.MILLISECONDS);

            // 7 is the value HttpRulesTest expects classifyError to return for a
            // JsonDataException.
            assertEquals(7, errorKind);
            assertEquals(1, retry.retryCount);
            // One request for the first call and one for the single retry, and both carried the
            // token.
            assertEquals(2, authHeaders.size());
            assertEquals("Bearer abc", authHeaders.get(0));
            assertEquals("Bearer abc", authHeaders.get(1));
            assertEquals(200, answer.returnCode);
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Only the first fetch gets a controller. On failure it counts one more retry and posts
     * retryRunnable after delayMillis, and it stops posting once retryCount reaches maxRetries.
     */
    private void fetch(Call<ErrorResponse> call, RetryController retry) {
        try {
            answer = call.execute().body();
        } catch (Throwable t) {
            // Catching Throwable covers an IOException from the connection and the converter's
            // runtime exception alike.
            errorKind = ErrorClassifier.classifyError(call, t);
            if (retry != null && retry.retryCount < retry.maxRetries) {
                retry.retryCount++;
                retry.handler.postDelayed(retry.retryRunnable, retry.delayMillis);
            }
        }
    }
}
