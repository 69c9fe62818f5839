/*
 * Checks the app's Retrofit call adapter against a ShopServer started before each test, with
 * AppConstants.localServer set to its host and port and cleared after, when the server stops.
 * Services come from RetrofitFactory over a plain OkHttpClient. The server's request log shows
 * when a call really goes out: nothing on creating the Flowable, a request on subscribing. An
 * error status ends the stream with an HttpException that carries the code.
 */
package com.torlanix.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlanix.AppConstants;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.subscribers.TestSubscriber;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * The app's call adapter against the replacement server: a service call runs when subscribed and
 * gives the answer's body; an error status reaches the subscriber as an HttpException.
 */
public class NyRxJava2CallAdapterTest {

    private ShopServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
    }

    @After
    public void tearDown() {
        // localServer is static, so it is cleared before the server stops to leave no stale host
        // for other tests.
        AppConstants.localServer = null;
        server.stop();
    }

    @Test
    public void subscribingRunsTheCallAndGivesTheBody() {
        CdnService cdn = RetrofitFactory.createCdnService(new Builder(23556).setCdnServerHostName("cdn.example").build(), client);
        int before = server.log.size();
        io.reactivex.Flowable<ShopContractSetting> call = cdn.getShopContractSetting(23556);
        // Creating the Flowable sends nothing: the log is the same size as before.
        assertEquals(before, server.log.size());

        // blockingFirst subscribes and waits for the body; "API0001" is the return code the stub
        // server answers with.
        ShopContractSetting setting = call.blockingFirst();
        assertEquals("API0001", setting.ReturnCode);
        assertTrue(server.log.size() > before);
    }

    @Test
    public void anErrorStatusReachesTheSubscriberAsHttpException() {
        // Retrofit needs a base URL ending in "/", hence the one added to the CMS host's URL.
        CmsService cms = RetrofitFactory.configureBuilder(
                new Retrofit.Builder().baseUrl(AppConstants.baseUrl("cms.example") + "/"), client)
                .build().create(CmsService.class);

        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        cms.getCmsTheme(23556, "no-such-page", "app").subscribe(subscriber);
        // Waits until the stream ends, with an error or on completion, before the checks.
        subscriber.awaitTerminalEvent();

        subscriber.assertError(HttpException.class);
        // The stub server answers 404 for a page it does not know.
        assertEquals(404, ((HttpException) subscriber.errors().get(0)).code());
    }
}
