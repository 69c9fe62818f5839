/*
 * Loads the CMS home theme from the stub `ShopServer` through `CmsPresenter` and checks the block
 * types that reach the view. Setup points `AppConstants.localServer` at the server, builds
 * Retrofit from the app's factory, and initializes `TorlaNixApiClient` with only the CDN and CMS
 * services. The test polls the main looper until `onThemesLoaded` delivers, then checks block
 * order and the number of product loads queued. Teardown clears the static host before stopping
 * the server.
 */
package com.torlanix.cms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.AppConstants;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The CMS home's theme from the server: its header and center blocks come to the view in that
 * order, one wrapper per block the app knows.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsPresenterTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // The static host must be set before `baseUrl` is built, since the Retrofit base URL comes
        // from it.
        AppConstants.localServer = server.hostAndPort();
        Retrofit retrofit = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("cms.example") + "/"), new OkHttpClient()).build();
        TorlaNixApiClient.initialize(null, null, null, null, retrofit.create(CdnService.class), null, null,
                retrofit.create(CmsService.class));
    }

    @After
    public void tearDown() {
        // The static field is cleared so later tests do not aim at a stopped server.
        AppConstants.localServer = null;
        server.stop();
    }

    @Test
    public void themeBlocksComeInTheOrderOfTheTheme() {
        final List<String> types = new ArrayList<>();
        CmsPresenter presenter = new CmsPresenter(new CmsApi(), new ThemeCallbacks.ThemeCallback() {
            @Override
            public void onThemesLoaded(List<CmsThemeWrapper> themes) {
                for (CmsThemeWrapper wrapper : themes) {
                    types.add(wrapper.getType().name());
                }
            }

            @Override
            public void onThemesChanged(List<CmsThemeWrapper> themes) {
            }
        });
        presenter.loadTheme(23556, "index");
        // The test polls for up to 10 s, idling the main looper so posted callbacks run and
        // yielding so network threads progress. An empty `types` after the timeout fails the
        // assertion.
        long end = System.currentTimeMillis() + 10000;
        while (types.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals("[HeaderA, BannerA, ProductA, ProductA, BlogA]", types.toString());
        // Two `ProductA` blocks above give two entries in `productApiInfos`.
        assertEquals(2, presenter.productLoader.productApiInfos.size());
    }
}
