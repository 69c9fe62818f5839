package com.torlanix.retrofit;

import static org.junit.Assert.assertEquals;

import com.torlanix.AppConstants;
import com.torlanix.data.model.salepage.SalePageShortBySearch;
import com.torlanix.data.model.search.SalePageBySearch;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The search and favourites calls of the browse screens against the replacement server: a keyword
 * and a price filter narrow the sale pages, the order and paging asked for are kept, and the
 * favourites list follows what is added and removed.
 */
public class ShopServerBrowseTest {

    private ShopServer server;
    private WebApiService service;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        service = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("webapi.example") + "/"), new OkHttpClient())
                .build().create(WebApiService.class);
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    private List<Integer> search(String keyword, String order, int start, int count, String minPrice) {
        SalePageBySearch data = service.getShopSalePageBySearch(23556, keyword, order, start, count, false, "",
                minPrice, "", "", "", 0.8, true).blockingFirst().Data;
        List<Integer> ids = new ArrayList<>();
        for (SalePageShortBySearch s : data.SalePageList) {
            ids.add(s.Id);
        }
        return ids;
    }

    @Test
    public void keywordAndPriceNarrowTheSearchInTheOrderAndPageAsked() {
        // Tea cookies name oolong in their subtitle.
        assertEquals("[1009, 1002, 1001, 1010]", search("oolong", "PriceLowToHigh", 0, 10, "").toString());
        assertEquals("[1001, 1010]", search("oolong", "PriceLowToHigh", 0, 10, "600").toString());
        assertEquals("[1002]", search("oolong", "PriceLowToHigh", 1, 1, "").toString());
        // An empty keyword, as the search screen sends it, matches every sale page.
        assertEquals(12, search("", "Newest", 0, 50, "").size());
    }

    @Test
    public void favouritesFollowWhatIsAddedAndRemoved() {
        service.getTraceSalePageInsertItem("1003", "23556").blockingFirst();
        service.getTraceSalePageInsertItem("1006", "23556").blockingFirst();
        service.deleteItem(1003, 23556).blockingFirst();

        TraceSalePageList list = service.getDataList(23556).blockingFirst();
        List<Integer> ids = new ArrayList<>();
        for (TraceSalePage page : list.data) {
            ids.add(page.SalePageId);
        }
        assertEquals("[1006]", ids.toString());
        assertEquals(Integer.valueOf(1), service.traceSalePageList(23556).blockingFirst());
    }
}
