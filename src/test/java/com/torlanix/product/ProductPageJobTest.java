package com.torlanix.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.R;
import com.torlanix.AppJob;
import com.torlanix.TorlaNixApp;
import com.torlanix.stubserver.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page from the main screen's product list: picture, price, details, a SKU into the cart; then a
 * single-option product added from its page; back on the main screen, its cart badge counts what the pages added.
 */
public class ProductPageJobTest extends AppJob {

    @Test
    public void productFromTheListIsAddedToTheCartWithItsSku() throws Exception {
        Activity main = startApp();
        View pages = allProducts(main);
        assertTrue(requested(0, "GetSalePageListByShopCategory/23556?categoryId=100"));
        screenshot(main, "browse-product-01-list");

        tap(pages, "High mountain oolong 150g");
        Intent page = nextStarted(main);
        assertEquals(1001, page.getExtras().getInt(
                "com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageId"));
        Activity product = open(page);
        View window = product.getWindow().getDecorView();
        waitFor(() -> { layout(product); return withText(window, "210 sold") != null; });
        assertNotNull(withText(window, "High mountain oolong 150g"));
        assertNotNull(withText(window, "$680 ~ $1,250"));
        assertEquals("1/1", text(product, R.id.viewholder_product_pager_indicator));
        // the second screen: selling point and the SKUs as its spec, one option to a line
        assertNotNull(withText(window, "Light and floral"));
        assertNotNull(withText(window, "150g tin\n300g tin\n150g gift tin"));
        screenshot(product, "browse-product-02-page");

        product.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog skuDialog = ShadowDialog.getLatestDialog();
        View sku = skuDialog.getWindow().getDecorView();
        // the options come with the stock answer: the sold-out gift tin is struck through
        waitFor(() -> withText(sku, "300g tin") != null);
        TextView soldOut = (TextView) withText(sku, "150g gift tin");
        assertTrue(!soldOut.isEnabled() && (soldOut.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // each option, laid out, draws its name whole and as typed
        for (String name : new String[] {"150g tin", "300g tin", "150g gift tin"}) {
            TextView option = (TextView) withText(sku, name);
            assertEquals(name, option.getLayout().getText().toString());
            assertEquals(name, 0, option.getLayout().getEllipsisCount(0));
        }
        tap(sku, "300g tin");
        assertNotNull(withText(sku, "$1,250"));
        // the picked option reads while pressed
        TextView picked = (TextView) withText(sku, "300g tin");
        picked.setPressed(true);
        int back = ((GradientDrawable) picked.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(picked.getCurrentTextColor(), back) > 4.5);
        picked.setPressed(false);
        sku.findViewById(R.id.addcart_btn_qty_plus).performClick();
        assertEquals("2", ((TextView) sku.findViewById(R.id.addcart_qty)).getText().toString());
        tap(sku, "Add to cart");
        waitFor(() -> !skuDialog.isShowing());
        assertTrue(requested(0, "InsertItem"));
        assertEquals("Added to the shopping cart", ShadowToast.getTextOfLatestToast());
        waitFor(() -> { layout(product); return withText(product.findViewById(R.id.product_toolbar), "2") != null; });
        screenshot(product, "browse-product-03-added");

        // a single-option product goes into the cart from its page; its progress ends with the answer
        // (the list's last tile, below the screen: the list scrolled to it)
        // (tapped as found: a later frame may lay the list out again without it)
        final View[] tile = new View[1];
        waitFor(() -> { layout(main); scrollToEnd(pages); layout(main); return (tile[0] = withText(pages, "Bamboo tea tray")) != null; });
        clickText(tile[0], "Bamboo tea tray");
        Activity tray = open(nextStarted(main));
        waitFor(() -> { layout(tray); return withText(tray, "9 sold") != null; });
        int sent = server.log.size();
        tray.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> { layout(tray); return withText(tray.findViewById(R.id.product_toolbar), "3") != null; });
        assertTrue(requested(sent, "InsertItem"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screenshot(tray, "browse-product-04-single-option-added");
    }

    @Test
    public void mainScreensBadgeCountsTheProductPagesAdds() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent toMain = nextStarted(welcome);
        ActivityController<? extends Activity> mainScreen = Robolectric.buildActivity(activityClass(toMain), toMain).setup();
        Activity main = mainScreen.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.shop_main_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> { layout(main); return withText(home, "Roasted oolong 150g") != null; });

        // a home tile's page: its single option goes into the cart
        tap(home, "Roasted oolong 150g");
        Activity roasted = openOver(mainScreen, nextStarted(main));
        waitFor(() -> { layout(roasted); return withText(roasted, "95 sold") != null; });
        roasted.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> { layout(roasted); return withText(roasted.findViewById(R.id.product_toolbar), "1") != null; });
        backTo(mainScreen, roasted);
        assertEquals(1, serverCount(main));
        assertEquals("1", badge(main));
        screenshot(main, "browse-product-05-badge-after-home-tile");

        // an "All products" page: a picked SKU
        tap(main.findViewById(R.id.shop_home_slidingtab), "All products");
        View pages = main.findViewById(R.id.shop_main_pager);
        waitFor(() -> { layout(main); return withText(pages, "High mountain oolong 150g") != null; });
        tap(pages, "High mountain oolong 150g");
        Activity oolong = openOver(mainScreen, nextStarted(main));
        waitFor(() -> { layout(oolong); return withText(oolong, "210 sold") != null; });
        oolong.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> withText(sku, "150g tin") != null);
        tap(sku, "150g tin");
        screenshot(sku, "browse-product-06-sku-options");
        tap(sku, "Add to cart");
        waitFor(() -> { layout(oolong); return withText(oolong.findViewById(R.id.product_toolbar), "2") != null; });
        backTo(mainScreen, oolong);
        assertEquals(2, serverCount(main));
        assertEquals("2", badge(main));
        screenshot(main, "browse-product-07-badge-after-all-products");
    }

    @Test
    public void skuDialogsCheckoutAndAddToCartReadAlsoWhilePressed() throws Exception {
        Activity main = startApp();
        View pages = allProducts(main);
        tap(pages, "High mountain oolong 150g");
        Activity product = open(nextStarted(main));
        waitFor(() -> { layout(product); return withText(product, "210 sold") != null; });
        String[] labels = {"Checkout", "Add to cart"};
        int[] opens = {R.id.product_salepage_buynow_btn, R.id.product_salepage_add_shoppingcart_btn};
        for (int i = 0; i < 2; i++) {
            product.findViewById(opens[i]).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(() -> withText(dialog.getWindow().getDecorView(), "300g tin") != null);
            screenshot(dialog.getWindow().getDecorView(), "browse-product-08-sku-" + labels[i].replace(' ', '-'));
            Button confirm = (Button) dialog.findViewById(R.id.layout_product_sku_confirm_btn);
            assertEquals(labels[i], confirm.getText().toString());
            int[] normal = backAndTextContrast(confirm);
            confirm.setPressed(true);
            int[] pressed = backAndTextContrast(confirm);
            assertTrue(normal[0] != pressed[0]);
            assertTrue(labels[i] + " reads " + normal[1] + "%, pressed " + pressed[1] + "%", normal[1] >= 450 && pressed[1] >= 450);
            dialog.dismiss();
        }
    }

    @Test
    public void aFirstPickWhoseNextLevelsHaveNoSkuWaitsForTheRest() throws Exception {
        Activity teapot = open(teapotFromTheList());
        waitFor(() -> { layout(teapot); return withText(teapot, "12 sold") != null; });
        teapot.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog skuDialog = ShadowDialog.getLatestDialog();
        View sku = skuDialog.getWindow().getDecorView();
        waitFor(() -> withText(sku, "Black clay") != null);
        // black clay comes with the domed lid only: with the flat lid offered first no finish shows, the price stays the range
        tap(sku, "Black clay");
        assertNull(withText(sku, "Glazed"));
        assertNotNull(withText(sku, "$2,400 ~ $2,600"));
        tap(sku, "Domed lid");
        assertNotNull(withText(sku, "Glazed"));
        assertNotNull(withText(sku, "$2,600"));
        screenshot(sku, "browse-product-09-sku-levels");
        tap(sku, "Add to cart");
        waitFor(() -> !skuDialog.isShowing());
        assertEquals("Added to the shopping cart", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductGoneFromTheShopTellsSoOnceAlsoWhenTheScreenComesBack() throws Exception {
        Intent page = teapotFromTheList();
        // the shop took the product away meanwhile
        page.putExtra("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", 1999);
        ActivityController<?> product = Robolectric.buildActivity(activityClass(page), page).setup();
        String notice = product.get().getString(R.string.salepage_not_available);
        waitFor(() -> shownDialogs(notice) == 1);
        // the screen goes off and on: the page is asked for again, and its notice takes the old one's place
        int asked = server.log.size();
        product.pause().resume();
        waitFor(() -> requested(asked, "1999") && ShadowDialog.getShownDialogs().size() > 1);
        assertEquals(1, shownDialogs(notice));
        confirm();
        assertTrue(product.get().isFinishing());
    }

    private static int shownDialogs(String message) {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = (TextView) dialog.findViewById(android.R.id.message);
            n += dialog.isShowing() && text != null && message.equals(text.getText().toString()) ? 1 : 0;
        }
        return n;
    }

    /** The page that a tap on the clay teapot in the main screen's product list starts. */
    private static Intent teapotFromTheList() throws Exception {
        Activity main = startApp();
        View pages = allProducts(main);
        final View[] tile = new View[1];
        waitFor(() -> { layout(main); return (tile[0] = withText(pages, "Clay teapot 200ml")) != null; });
        clickText(tile[0], "Clay teapot 200ml");
        return nextStarted(main);
    }

    /** The main screen's All products tab (once the home page's tabs have come), its list shown. */
    private static View allProducts(Activity main) throws Exception {
        clickText(main.findViewById(R.id.shop_home_slidingtab), "All products");
        View pages = main.findViewById(R.id.shop_main_pager);
        waitFor(() -> { layout(main); return withText(pages, "High mountain oolong 150g") != null; });
        return pages;
    }

    /** The page opens over the main screen, which pauses and stops under it as on a device. */
    private static Activity openOver(ActivityController<? extends Activity> mainScreen, Intent page) throws Exception {
        mainScreen.pause();
        Activity opened = open(page);
        mainScreen.stop();
        return opened;
    }

    /** Back from the page: the main screen starts and resumes again. */
    private static void backTo(ActivityController<? extends Activity> mainScreen, Activity page) {
        page.finish();
        mainScreen.restart().resume();
        layout(mainScreen.get());
    }

    /** The shown cart badge of the main screen's toolbar ("" when hidden). */
    private static String badge(Activity main) {
        TextView badge = (TextView) main.findViewById(R.id.toolbar).findViewById(R.id.bubble_text);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The items in the app's cart on the server: the cart of the device cookie the app sends. */
    private static int serverCount(Activity app) {
        String guid = null;
        for (okhttp3.Cookie cookie : ((TorlaNixApp) app.getApplication()).httpClient.cookieJar()
                .loadForRequest(okhttp3.HttpUrl.get(server.url()))) {
            guid = cookie.name().equals(ShopState.DEVICE_COOKIE) ? cookie.value() : guid;
        }
        int count = 0;
        for (JsonObject line : server.state.cart("guest:" + guid).values()) {
            count += line.get("Qty").getAsInt();
        }
        return count;
    }

    private static void scrollToEnd(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
