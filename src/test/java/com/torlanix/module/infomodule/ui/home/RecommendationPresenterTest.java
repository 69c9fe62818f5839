package com.torlanix.module.infomodule.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.AppConstants;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The info module recommendations (the editor's picks of articles and videos) from the replacement server:
 * shown newest first, and a pull to refresh stops once they are in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationPresenterTest {

    private ShopServer server;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        WebApiService web = new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("webapi.example") + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WebApiService.class);
        TorlaNixApiClient.initialize(web, null, null, null, null, null, null, null);
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    @Test
    public void editorPicksNewestFirstThenRefreshStops() {
        RecommendationPresenter presenter = new RecommendationPresenter(new RecommendationRepository(new DisposableHolder()));
        presenter.view = new RecommendationContract.View2() {
            @Override public void setupList() { }
            @Override public void showItems(List<Item> items) {
                StringBuilder s = new StringBuilder("show");
                for (Item item : items) {
                    s.append(' ').append(item.getType()).append(item.getId());
                }
                calls.add(s.toString());
            }
            @Override public void stopRefreshing() { calls.add("stop"); }
            @Override public void showEmpty() { calls.add("empty"); }
        };

        presenter.loadRecommendations(true);
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals("[show Album322 Video311 Article301 Article303, stop]", calls.toString());
    }
}
