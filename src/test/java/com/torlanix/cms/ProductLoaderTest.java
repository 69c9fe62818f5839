/*
 * Runs ProductLoader against a local ShopServer stub. setUp points AppConstants.localServer at the
 * stub and hands TorlaNixApiClient a CdnService built through RetrofitFactory. The test registers
 * two product modules, builds batches, asks for both modules one after the other, and pumps the
 * main looper until an answer arrives and loading ends. It then checks the tile counts, the first
 * tile's data, and that the stub's request log grew by exactly one.
 */
package com.torlanix.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlanix.AppConstants;
import com.torlanix.data.model.cms.ProductApiInfo;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The CMS home's product modules: one request fills every module of a batch with exactly its
 * MaxCount tiles (empty ones where the category has fewer sale pages), and a module already loaded
 * is not asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductLoaderTest {

    /**
     * A fresh stub per test; its log records each request it receives, which the test counts.
     */
    private ShopServer server;
    /**
     * Every map the callback delivers, in order; the test expects exactly one, holding both module
     * keys.
     */
    private final List<Map<String, List<CmsProduct>>> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        AppConstants.localServer = server.hostAndPort();
        CdnService cdn = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("cdn.example") + "/"), new OkHttpClient())
                .build().create(CdnService.class);
        // Only the CdnService slot is filled and every other client slot is null, so the loader's
        // calls here go through the CDN service alone.
        TorlaNixApiClient.initialize(null, null, null, null, cdn, null, null, null);
    }

    @After
    public void tearDown() {
        // The static address is cleared so that later tests do not inherit this test's stub.
        AppConstants.localServer = null;
        server.stop();
    }

    /**
     * The module key becomes the key in the delivered map, and orderBy is fixed because every
     * module here uses the same ordering.
     */
    private static ProductApiInfo module(String key, int category, int maxCount) {
        return new ProductApiInfo.Builder().moduleKey(key).category(category).maxCount(maxCount).orderBy("Curator").build();
    }

    @Test
    public void oneRequestFillsTheBatchWithMaxCountTilesAndIsNotRepeated() {
        ProductLoader loader = new ProductLoader(new CmsApi());
        // Teaware (12) has three sale pages, snacks (13) three.
        loader.productApiInfos.add(module("m1", 12, 4));
        loader.productApiInfos.add(module("m2", 13, 2));
        // Called only after both modules are added, so both are in the batch list the single
        // request later serves.
        loader.buildBatches();
        ProductLoader.ProductCallback callback = new ProductLoader.ProductCallback() {
            @Override
            public void onProductsLoaded(Map<String, List<CmsProduct>> products) {
                answers.add(products);
            }
        };

        // A snapshot of the log, so requests made during setUp are not counted against the loads
        // below.
        int before = server.log.size();
        loader.loadProducts("m1", callback);
        // Asked while the first request runs: queued, then found already loaded.
        loader.loadProducts("m2", callback);
        // Waits up to ten seconds of wall-clock time, stopping once an answer exists and the
        // loader's loading flag is clear; a timeout is not an error here, and the assertions then
        // fail instead.
        long end = System.currentTimeMillis() + 10000;
        while ((answers.isEmpty() || loader.loading) && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main looper, and yielding lets the loader's
            // background work move on between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One last idle flushes anything posted after loading cleared, so a second delivery would
        // show up in answers.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        List<CmsProduct> teaware = answers.get(0).get("m1");
        // m1 asks for 4 tiles but category 12 has three sale pages, so the list still has 4
        // entries and the last one is an empty tile.
        assertEquals(4, teaware.size());
        assertTrue(teaware.get(0).getIsApiDataBack());
        assertEquals("Clay teapot 200ml", teaware.get(0).getTitle());
        // Index 3 is the fourth tile, past the three real sale pages, so it carries no sale page
        // id.
        assertNull(teaware.get(3).getSalePageId());
        // m2 asks for 2 of category 13's three pages, so the list is cut to MaxCount rather than
        // padded.
        assertEquals(2, answers.get(0).get("m2").size());
        // Both modules were served by one request, and the second loadProducts call added none.
        assertEquals(1, server.log.size() - before);
    }
}
