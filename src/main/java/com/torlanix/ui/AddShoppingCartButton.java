/*
 * Button that hands each tap to an AddCartPresenter and acts as that presenter's view, turning its
 * callbacks into a SKU dialog, analytics events, toasts, opening the shopping cart, and calls on
 * an optional AddToCartListener. Every constructor runs setup, so the presenter exists before any
 * setter writes the sale page id, sale page wrapper or mode into it. The nested AddToCartConfig
 * implementations are fixed bundles of analytics strings, an intent action string and two flags,
 * chosen through setMode, with EmptyAddToCartConfig as the default. Detaching from the window
 * clears the repository client's disposables.
 */
package com.torlanix.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.product.sku.SkuDialog;
import com.torlanix.ui.cart.AddCartPresenter;
import com.torlanix.ui.cart.CartContract;
import com.torlanix.ui.cart.SalePageRepository;
import com.torlanix.webutil.Logger;

public class AddShoppingCartButton extends Button implements DialogInterface.OnDismissListener, View.OnClickListener, CartContract.CartView {

    /**
     * Optional hook object; every callback that uses it checks for null first, so leaving it unset
     * is allowed.
     */
    private AddToCartListener listener;
    /**
     * Created once in setup and never replaced; the public setters below write straight into its
     * fields and those of its repository.
     */
    private AddCartPresenter presenter;

    public AddShoppingCartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setup();
    }

    public AddShoppingCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup();
    }

    public AddShoppingCartButton(Context context) {
        super(context);
        this.setup();
    }

    /**
     * Builds the presenter from a cart count updater for this context, an EmptyAddToCartConfig
     * until setMode is called, this button as the view and a new SalePageRepository, then makes
     * the button its own click listener.
     */
    private void setup() {
        CartCountUpdater updateCounter = new CartCountUpdater(getContext());

        AddToCartConfig buttonClickConfig = new AddToCartConfig.EmptyAddToCartConfig();

        presenter = new AddCartPresenter(updateCounter, buttonClickConfig, this, new SalePageRepository());

        setOnClickListener(this);
    }

    /**
     * Writes through to the presenter; the button keeps no copy, so a later call overwrites the
     * earlier value.
     */
    public void setSalePageId(int salePageId) {
        presenter.salePageId = salePageId;
    }

    @Override
    public void onClick(View v) {
        // All add-to-cart work is delegated to the presenter; the button only relays the click.
        presenter.addToCart();
    }

    public void setSalePageWrapper(SalePageWrapper wrapper) {
        // The wrapper is stored on the presenter's repository rather than on the presenter itself.
        presenter.repository.salePage = wrapper;
    }

    /**
     * Replaces the EmptyAddToCartConfig that setup gave the presenter as cartButton.
     */
    public void setMode(AddToCartConfig mode) {
        presenter.cartButton = mode;
    }

    /**
     * Passing null turns the loading, return code and dismiss hooks into no-ops.
     */
    public void setonAddShoppingCartListener(AddToCartListener addToCartListener) {
        this.listener = addToCartListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the framework's own detach handling; clearing the repository client's
        // disposables here ties their lifetime to this button being attached.
        presenter.repository.client.disposables.clear();
    }

    @Override
    public void setTextColor(ColorStateList color) {
        super.setTextColor(color);
    }

    @Override
    public final void showSkuSelector(SalePageWrapper salePageWrapper, AddToCartConfig config) {
        // A new dialog is created on every call, and this button is passed along with the wrapper
        // and config; its onDismiss forwards to the listener's getIntentAction.
        SkuDialog skuDialog = SkuDialog.create(getContext(), salePageWrapper, config, this);
        skuDialog.show();
    }

    @Override
    public final void showSalePage(SalePageWrapper salePageId) {
        // Reports an add-product analytics event from the wrapper's price converted to double, its
        // sale page id and its title, always with quantity 1; the method only records analytics.
        AnalyticsTracker.trackAddProduct(salePageId.getPrice().doubleValue(), salePageId.getSalePageId(), salePageId.getTitle(), 1);
    }

    @Override
    public final void trackGaEvent(int categoryStringId, int actionStringId, int labelStringId) {
        // Takes string resource ids and resolves each through the context before logging, unlike
        // trackGaEventByName, which takes the strings ready-made.
        AnalyticsTracker.trackEvent(getContext().getString(categoryStringId), getContext().getString(actionStringId), getContext().getString(labelStringId));
    }

    @Override
    public final void trackGaEventByName(String category, String action, String label) {
        AnalyticsTracker.trackEvent(category, action, label);
    }

    @Override
    public final void showMessage(int messageResource) {
        // Messages arrive as string resource ids and are resolved here before being shown as a
        // toast.
        Logger.showToast(getContext(), getContext().getString(messageResource));
    }


    @Override
    public final void showErrorMessage(String message) {
        // Error text is shown as a toast exactly as given, with no resource lookup.
        Logger.showToast(getContext(), message);
    }

    /**
     * The listener callbacks are named after getters but are used as event hooks: request sent
     * (loading starts), return code received (loading ends) and dialog dismissed each fire one
     * of them.
     */
    @Override
    public final void hideLoading() {
        if (this.listener != null) {
            listener.getCategory();
        }
    }

    @Override
    public final void showReturnCode(ReturnCode code) {
        if (this.listener != null) {
            listener.getAction();
        }
    }

    @Override
    public final void finishAddCart() {
        // Completing an add goes straight to the shopping cart screen through NavigatorHelper.
        NavigatorHelper.openShoppingCart(getContext());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null) {
            listener.getIntentAction();
        }
    }

    /**
     * hideLoading calls getCategory, showReturnCode calls getAction and onDismiss calls
     * getIntentAction; none of them returns a value.
     */
    public interface AddToCartListener {
        void getAction();
        void getCategory();
        void getIntentAction();
    }

    /**
     * Per-screen settings: three analytics strings (category, action and SKU action), an intent
     * action string, and the flags isSkuSelectable and isBuyNow. Each implementation below returns
     * constants or resource strings looked up through the application context on every call.
     */
    public interface AddToCartConfig {
        String getCategory();
        String getAction();
        String getIntentAction();
        boolean isSkuSelectable();
        boolean isBuyNow();
        String getSkuAction();


        /**
         * Default mode set in setup: empty analytics strings, the ADD_TO_CART intent action, SKU
         * selection allowed and not buy-now.
         */
        final class EmptyAddToCartConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return "";
            }

            @Override
            public final String getAction() {
                return "";
            }

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final boolean isSkuSelectable() {
                return true;
            }

            @Override
            public final boolean isBuyNow() {
                return false;
            }

            @Override
            public final String getSkuAction() {
                return "";
            }
        }

        /**
         * Activity category with the standard add-to-cart action and SKU action; like most configs
         * here it allows SKU selection and is not buy-now.
         */
        final class DefaultAddToCartConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_activity);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * The category comes from the free gift page string; all other values match
         * DefaultAddToCartConfig.
         */
        final class FreeGiftCartConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_freegiftpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }

        }

        /**
         * Product page content mode: SKU selection is off and the SKU action uses the content
         * variant string.
         */
        final class ProductPageContentConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_productpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku_content);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return false;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * Same as ProductPageContentConfig except that the SKU action uses the bottom variant
         * string.
         */
        final class ProductPageBottomConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_productpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku_bottom);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return false;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }

        }

        /**
         * The only config here with isBuyNow true; it uses the buy-now action strings and the
         * BUY_NOW intent action instead of ADD_TO_CART, with SKU selection off.
         */
        final class ProductPageBuyNowConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_productpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_buynow);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_buynowsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.BUY_NOW";
            }

            @Override
            public boolean isSkuSelectable() {
                return false;
            }

            @Override
            public boolean isBuyNow() {
                return true;
            }
        }

        /**
         * Promote page category; all other values match DefaultAddToCartConfig.
         */
        final class PromotePageCartConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }


        }

        /**
         * Shopping cart buy-extra category; all other values match DefaultAddToCartConfig.
         */
        final class BuyExtraCartConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_shoppingcart_buyextra);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * Threshold buy-extra category in the shopping cart; all other values match
         * DefaultAddToCartConfig.
         */
        final class ThresholdBuyExtraConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_shoppingcart_threshold_buyextra);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }

        }

        /**
         * One of two configs using the PROMOTION_DETAIL intent action; its action and SKU action
         * come from the promote page v2 select-item and select-sku strings, and it differs from
         * PromotePageV2Config only in category.
         */
        final class PromotePageV2CartConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepagev2_shoppingcart);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepagev2_select_item);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_promotepagev2_select_sku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.PROMOTION_DETAIL";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }


        final class PromotePageV2Config implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepagev2);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepagev2_select_item);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_promotepagev2_select_sku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.PROMOTION_DETAIL";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * Trace page category; all other values match DefaultAddToCartConfig.
         */
        final class TracePageCartConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_tracepage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }

        }

        /**
         * Default-style analytics strings under the promote page shopping cart category, but the
         * intent action is SHOPPINGCART_ADD_TO_CART.
         */
        final class PromotePageShoppingCartConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_promotepage_shoppingcart);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return true;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * Shopping cart counterpart of ProductPageContentConfig: the same action strings and SKU
         * selection off, with the shopping cart product page category and the
         * SHOPPINGCART_ADD_TO_CART intent action.
         */
        final class ShoppingCartProductPageContentConfig implements AddToCartConfig {
            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_shoppingcart_productpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku_content);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return false;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }
        }

        /**
         * Shopping cart counterpart of ProductPageBottomConfig, differing from it only in category
         * and in the SHOPPINGCART_ADD_TO_CART intent action.
         */
        final class ShoppingCartProductPageBottomConfig implements AddToCartConfig {

            @Override
            public final String getCategory() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_shoppingcart_productpage);
            }

            @Override
            public final String getAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcart);
            }

            @Override
            public final String getSkuAction() {
                return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_addshoppingcartsku_bottom);
            }

            @Override
            public String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public boolean isSkuSelectable() {
                return false;
            }

            @Override
            public boolean isBuyNow() {
                return false;
            }

        }


    }

}
