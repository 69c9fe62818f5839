/*
 * Runs the info item's detail flow without any screen. A Retrofit WebApiService is pointed at a
 * ShopServer started for each test and registered with TorlaNixApiClient. ArticleDetailSubscriber
 * then feeds the DetailDataLoader and the InfoDetailPresenter, as the detail screen does. An
 * anonymous DetailView turns each call it gets into a string in `calls`, so a whole sequence of
 * view calls can be compared at once. await idles the main looper until enough calls have come in.
 */
package com.torlanix.module.infomodule.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.AppConstants;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.share.ShareParamsHolder;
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
 * An info module item's detail from the replacement server, through the subscribers, the data
 * loader and the presenter as the detail screen joins them: an article (the job opens albums) gives
 * its row, a section row and one card per sale page, the same sale pages in the basket, and shows
 * the basket's loading state; an unknown item leaves through showTitle with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDataLoaderTest {

    private ShopServer server;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // The static AppConstants.localServer is set before the base URL is built from
        // AppConstants. Because it is static, tearDown sets it back to null so it does not carry
        // into other tests.
        AppConstants.localServer = server.hostAndPort();
        WebApiService web = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("webapi.example") + "/"), new OkHttpClient())
                .build().create(WebApiService.class);
        // Only the web API service is given; the other seven services stay null, and this test
        // calls only fetchArticleDetail.
        TorlaNixApiClient.initialize(web, null, null, null, null, null, null, null);
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    /**
     * The item types are joined with no separator, so three items of type 5 give "555". Each
     * expected string therefore lists the exact types in order.
     */
    private static String types(List<DetailItem> items) {
        StringBuilder s = new StringBuilder();
        for (DetailItem item : items) {
            s.append(item.getItemType());
        }
        return s.toString();
    }

    private InfoDetailPresenter presenter() {
        // A new DisposableHolder is made per presenter, so nothing is shared between presenters.
        InfoDetailPresenter presenter = new InfoDetailPresenter(new DetailDataLoader(new DisposableHolder()));
        // The view field is set directly instead of through an attach step; calls the test does
        // not track do nothing, and getItems returns null.
        presenter.view = new InfoModuleDetailContract.DetailView() {
            @Override public void showLoading() { calls.add("loading"); }
            @Override public void hideLoading() { calls.add("hidden"); }
            @Override public void showMessage(int resMessage) { }
            @Override public void showDialog(int shareType, Integer itemId, ShareParamsHolder.Params shareParams) { }
            @Override public void showItems(ArrayList<DetailItem> items) { calls.add("basket " + types(items)); }
            // Records the row types, then the first basket item's title if the basket has any. The
            // cast assumes the basket's first item is a CommonDetailItem.
            @Override public void updateItems(ArrayList<DetailItem> items, ArrayList<DetailItem> basket) {
                calls.add("rows " + types(items) + (basket.isEmpty() ? "" : " " + ((CommonDetailItem) basket.get(0)).getTitle()));
            }
            @Override public void showTitle(String title) { calls.add("leave " + title); }
            @Override public ArrayList<DetailItem> getItems() { return null; }
            @Override public void onError() { }
        };
        return presenter;
    }

    private void await(int count) {
        // The wait gives up after 10 seconds without failing, so a missing call shows up in the
        // assertEquals with what was recorded.
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives the request's background thread a chance to deliver before the looper
            // is idled again.
            Thread.yield();
        }
    }

    @Test
    public void articleBecomesRowsAndBasketAndUnknownLeaves() {
        InfoDetailPresenter presenter = presenter();
        DetailDataLoader loader = presenter.dataLoader;

        // The subscriber routes the server's answer through the loader and the callback into the
        // presenter, which calls the recorded view.
        TorlaNixApiClient.fetchArticleDetail(301)
                .subscribeWith(new ArticleDetailSubscriber(loader, new ArticlePresenterCallback(presenter)));
        await(3);
        // The order is fixed: loading first, then the rows with the basket's first title, then the
        // basket with one type 5 item per sale page. "hidden" is not expected anywhere in the
        // sequence.
        assertEquals("[loading, rows 21555 High mountain oolong 150g, basket 555]", calls.toString());
        // The loader keeps the id of the item it loaded in detailData.
        assertEquals(301, (int) loader.detailData.itemId);

        // The calls are cleared so the unknown item's single call is compared on its own.
        calls.clear();
        TorlaNixApiClient.fetchArticleDetail(999)
                .subscribeWith(new ArticleDetailSubscriber(loader, new ArticlePresenterCallback(presenter)));
        await(1);
        // An unknown id makes no rows or basket; the view gets only showTitle with the server's
        // message.
        assertEquals("[leave no article 999]", calls.toString());
    }
}
