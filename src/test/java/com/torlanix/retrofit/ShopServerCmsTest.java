package com.torlanix.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlanix.AppConstants;
import com.torlanix.data.model.cms.CmsState;
import com.torlanix.data.model.cms.CmsTheme;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's CmsService against the replacement server, reached through the AppConstants setting:
 * answers follow the shop and page asked for.
 */
public class ShopServerCmsTest {

    private ShopServer server;
    private CmsService service;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        service = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("cms.example") + "/"), new OkHttpClient())
                .build().create(CmsService.class);
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    @Test
    public void stateFollowsTheShopAsked() {
        CmsState ours = service.getCmsStatus(23556).blockingFirst();
        CmsState other = service.getCmsStatus(1).blockingFirst();
        assertTrue(ours.getResult());
        assertFalse(other.getResult());
    }

    @Test
    public void themeFollowsThePageAsked() {
        CmsTheme home = service.getCmsTheme(23556, "index", "app").blockingFirst();
        assertEquals("HeaderA", home.getConstruct().getHeader().get(0).getId());
        assertTrue(home.getImageRoutePath().startsWith(server.url()));
        try {
            service.getCmsTheme(23556, "nosuchpage", "app").blockingFirst();
            throw new AssertionError("a page the shop lacks must fail");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
