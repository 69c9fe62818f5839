/*
 * Exercises the cart's JSON holder against a shop server that is started fresh for each test.
 * setUp points the app at that server, adds two SKUs of one sale page and stores the fetched cart
 * JSON in the holder. One test removes a line from the parsed JSON tree, writes the tree back and
 * sends it for recalculation. The other marks a delivery type in the last shipping group and
 * checks the group recorded as selected. The holder's cart string is shared state, so each step
 * reassigns it before the next read.
 */
package com.torlanix.shoppingcart.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.AppConstants;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.RetrofitFactory;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The cart as the cart screens keep it (ShoppingCartJson) against the replacement server: two
 * lines with their quantities and totals, a removed line and the recalculated totals, and the
 * shipping choice written into the cart JSON.
 */
public class ShoppingCartJsonTest {

    private ShopServer server;
    private WebApiService service;
    /**
     * The holder comes from getInstance, and setUp assigns its cart string before every test, so
     * no test depends on a cart left by an earlier one.
     */
    private final ShoppingCartJson cartJson = ShoppingCartJson.getInstance();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // Set before the service is built, and cleared again in tearDown so that no later test
        // keeps this server's address.
        AppConstants.localServer = server.hostAndPort();
        service = RetrofitFactory.configureBuilder(new Retrofit.Builder()
                .baseUrl(AppConstants.baseUrl("webapi.example") + "/"), new OkHttpClient())
                .build().create(WebApiService.class);
        // Two SKUs of one sale page: 2 x 680 and 1 x 1250.
        service.getAddToShoppingCart(23556, 1001, 10011, 2).blockingFirst();
        // After both adds the cart holds quantity 2 + 1 = 3 and price 2 × 680 + 1250 = 2610, the
        // values asserted in the first test.
        service.getAddToShoppingCart(23556, 1001, 10012, 1).blockingFirst();
        // blockingFirst waits for the response, so the cart string is in place before any test
        // reads it.
        cartJson.shoppingCartJson = service.getShoppingCart(23556, "2.33.5").blockingFirst();
    }

    @After
    public void tearDown() {
        AppConstants.localServer = null;
        server.stop();
    }

    /**
     * Reads the lines of the first sale page group only; the tests expect both SKUs there.
     */
    private static List<SalePageList> lines(ShoppingCartV4 cart) {
        return cart.getShoppingCartData().getSalePageGroupList().get(0).getSalePageList();
    }

    @Test
    public void removingOneLineRecalculatesTheCart() {
        ShoppingCartV4 cart = cartJson.toShoppingCart();
        // The cart screens render API5001 and a recalculated cart's API5011.
        assertEquals("API5001", cart.getReturnCode());
        ShoppingCartData data = cart.getShoppingCartData();
        assertEquals(2, lines(cart).size());
        assertEquals(3, data.getTotalQty().intValue());
        assertEquals(2 * 680 + 1250, data.getTotalPrice(), 0.001);

        // The removal matches sale page, SKU and group seq together, so the other SKU of the same
        // sale page stays.
        SalePageList removed = lines(cart).get(0);
        // The removal works on a parsed tree, and the tree is written back into the cart string
        // afterwards.
        JsonObject root = cartJson.parseJson();
        JsonArray salePages = ShoppingCartJson.getData(root).getAsJsonArray("SalePageGroupList")
                .get(0).getAsJsonObject().getAsJsonArray("SalePageList");
        // Removes the matching entry from this array in place, leaving one line in the tree.
        ShoppingCartJson.removeMatchingSalePages(salePages, new FixedCartItem(removed, 0));
        assertEquals(1, salePages.size());
        // The tree was changed in place, so it must be serialised back into the cart string before
        // toJsonString sends the cart to the server.
        cartJson.shoppingCartJson = ApiUrls.gson.toJson(root);

        // The server recalculates from the JSON that was sent, and its reply replaces the cart
        // string.
        cartJson.shoppingCartJson = service.calculateShoppingCart(cartJson.toJsonString(), "2.33.5").blockingFirst();
        ShoppingCartV4 recalculated = cartJson.toShoppingCart();
        assertEquals("API5011", recalculated.getReturnCode());
        assertEquals(1, lines(recalculated).size());
        int left = lines(recalculated).get(0).getSaleProductSKUId();
        assertTrue(left != removed.getSaleProductSKUId());
        // The expected quantity follows from the removed line: if that line was the 2-unit SKU, 3
        // − 2 leaves 1.
        assertEquals(3 - removed.getQty(), recalculated.getShoppingCartData().getTotalQty().intValue());
    }

    @Test
    public void markingADeliveryTypeSelectsItsShippingGroup() {
        JsonObject data = ShoppingCartJson.getData(cartJson.parseJson());
        JsonArray groups = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayShippingTypeList");
        // Uses the last shipping group and marks its first delivery type's Id as true in the
        // selection map.
        int last = groups.size() - 1;
        JsonArray deliveryTypes = groups.get(last).getAsJsonObject().getAsJsonArray("DeliveryTypeList");
        String chosen = deliveryTypes.get(0).getAsJsonObject().get("Id").getAsString();
        HashMap<String, Boolean> selection = new HashMap<>();
        selection.put(chosen, true);

        // markShippingSelection writes into the data object it is given, so the same object is
        // read back below.
        cartJson.markShippingSelection(last, data, selection);

        JsonObject selected = data.getAsJsonObject("SelectedCheckoutShippingTypeGroup");
        // The selected group must carry the same profile type as the group that was chosen.
        assertEquals(groups.get(last).getAsJsonObject().get("ShippingProfileTypeDef"), selected.get("ShippingProfileTypeDef"));
        assertTrue(selected.getAsJsonArray("DeliveryTypeList").get(0).getAsJsonObject().get("IsSelected").getAsBoolean());
    }
}
