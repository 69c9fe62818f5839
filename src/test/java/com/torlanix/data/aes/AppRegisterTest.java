package com.torlanix.data.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.torlanix.AppConstants;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.Builder;
import com.torlanix.data.ShopConfig;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.reactivex.subscribers.TestSubscriber;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The device registration of the welcome page, encrypted and signed by the app, read by the
 * replacement server with the shop's keys: one app guid per device, a wrong signature refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    private ShopServer server;
    private final ShopConfig config = ApiUrls.getConfig();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        WebApiService web = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("webapi.example") + "/"), new OkHttpClient())
                .build().create(WebApiService.class);
        TorlaNixApiClient.initialize(web, null, null, null, null, null, null, null);
    }

    @After
    public void tearDown() {
        ApiUrls.setConfig(config);
        AppConstants.localServer = null;
        server.stop();
    }

    private ReturnCode register(String hmacKey, String udid, String token) throws Exception {
        JsonObject keys = server.data.object("shop", "registerKeys");
        ApiUrls.setConfig(new Builder(23556).setAesCipher(new AesEncryptor(
                keys.get("AesKey").getAsString().getBytes(StandardCharsets.UTF_8),
                (hmacKey != null ? hmacKey : keys.get("HmacKey").getAsString()).getBytes(StandardCharsets.UTF_8),
                keys.get("Salt").getAsString().getBytes(StandardCharsets.UTF_8))).build());
        TestSubscriber<ReturnCode> answer = TorlaNixApiClient.registerNotify(udid, 23556, token, "", "2.33.5").test();
        for (int i = 0; i < 100 && answer.valueCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.values().get(0);
    }

    @Test
    public void aDeviceKeepsItsGuidWhenItRegistersAgain() throws Exception {
        ReturnCode first = register(null, "device-1", "push-1");
        ReturnCode again = register(null, "device-1", "push-2");
        ReturnCode other = register(null, "device-2", "push-3");

        assertEquals("API0001", first.ReturnCode);
        assertEquals(first.Data, first.uAUTH);
        assertEquals(first.Data, again.Data);
        assertNotEquals(first.Data, other.Data);
    }

    @Test
    public void aRegistrationSignedWithAnotherKeyIsRefused() throws Exception {
        assertEquals("API0002", register("another-key", "device-1", "push-1").ReturnCode);
    }
}
