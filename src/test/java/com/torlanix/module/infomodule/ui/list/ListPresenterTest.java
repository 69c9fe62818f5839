/*
 * Drives ListPresenter against a ShopServer through the same Retrofit and TorlaNixApiClient setup
 * as the app, with no screen. An anonymous View2 records each call's name in `calls` and the list
 * it received in `lists`, so the two grow in step. await idles the main looper until a count of
 * calls is reached. The server's request log shows whether a load sent anything at all.
 */
package com.torlanix.module.infomodule.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.AppConstants;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.retrofit.RetrofitFactory;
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

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The info module list's branches that the job's lists don't take, against the replacement server:
 * a first page past the end shows the empty state, a later page is appended even when empty, and
 * an unknown kind sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {

    private ShopServer server;
    private final List<String> calls = new ArrayList<>();
    /**
     * showEmpty adds null here, so each index in `lists` still matches the call at the same index
     * in `calls`.
     */
    private final List<List<Item>> lists = new ArrayList<>();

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
        AppConstants.localServer = null;
        server.stop();
    }

    private ListPresenter presenter() {
        // ListRepository gets a new DisposableHolder, as ListPresenter's loads go through it.
        ListPresenter presenter = new ListPresenter(new ListRepository(new DisposableHolder()));
        presenter.view = new ListContract.View2() {
            @Override public void setupViews() { }
            @Override public void showItems(List<Item> items) { calls.add("show"); lists.add(items); }
            @Override public void appendItems(List<Item> items) { calls.add("append"); lists.add(items); }
            @Override public void showError(String message) { calls.add("error " + message); }
            @Override public void showEmpty() { calls.add("empty"); lists.add(null); }
        };
        return presenter;
    }

    private void await(int count) {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void pastTheEndAndUnknownKind() {
        ListPresenter presenter = presenter();

        // Past the end: a first load is the empty state, a load-more appends nothing.
        presenter.loadPage(100, "article", false);
        // Each load is awaited before the next starts, so the recorded order cannot depend on
        // which response comes back first.
        await(1);
        // The third argument true marks this as a later page, which is appended even when empty
        // instead of showing the empty state.
        presenter.loadPage(3, "article", true);
        await(2);
        // The request count is read after both article loads are done, so any increase could only
        // come from the next call.
        int requests = server.log.size();
        // Nothing is awaited after this call; a kind the presenter doesn't know must make neither
        // a view call nor a request.
        presenter.loadPage(0, "product", false);

        assertEquals("[empty, append]", calls.toString());
        // Index 1 is the appended page: an empty list, not null.
        assertTrue(lists.get(1).isEmpty());
        // An unchanged request count shows the unknown kind never reached the server.
        assertEquals(requests, server.log.size());
    }
}
