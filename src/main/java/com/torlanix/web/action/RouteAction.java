/*
 * Resolves the url through the activity's navigator factory and lets a matching navigator take
 * over. If none matches, a url containing ActivityAddToCart adds the sale page from its salePageId
 * parameter to the cart through an AddCartPresenter that reports to the stored CartView.
 * Otherwise, an external link opens outside the app and any other url opens inside it.
 */
package com.torlanix.web.action;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.cart.CartContract;
import com.torlanix.ui.cart.AddCartPresenter;
import com.torlanix.ui.cart.SalePageRepository;
import com.torlanix.web.ExternalLinkHelper;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.AppNavigator;

/**
 * Routes the url through its navigator; otherwise adds the sale page to the cart,
 * opens it as an external link or opens it in the app.
 */
public final class RouteAction implements UrlInterceptor {

    /**
     * The view that each new presenter reports cart results to.
     */
    private CartContract.CartView cartView;

    public RouteAction(CartContract.CartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        NavigatorFactory navigatorFactory = ActivityHelper.getNavigatorFactory(activity);
        // Without a factory, nothing is handled, not even the fallbacks below.
        if (navigatorFactory == null) {
            return;
        }
        Navigator navigator = navigatorFactory.forUrl(url);
        if (navigator != null) {
            navigator.navigate(activity);
            return;
        }
        // Adds the sale page given in the url directly to the cart
        if (url.contains("ActivityAddToCart")) {
            // For example, ?salePageId=123 gives 123. A missing or non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which propagates out of handleUrl.
            Integer salePageId = Integer.valueOf(Uri.parse(url).getQueryParameter("salePageId"));
            AddCartPresenter presenter = new AddCartPresenter(
                new CartCountUpdater(activity),
                new AddShoppingCartButton.AddToCartConfig.DefaultAddToCartConfig(),
                cartView,
                new SalePageRepository()
            );
            presenter.salePageId = salePageId;
            presenter.addToCart();
        } else if (AdUrlChecker.isExternalLink(url, false)) {
            ExternalLinkHelper.openExternalUrl(activity, url);
        } else {
            AppNavigator.openUrl(activity, url);
        }
    }
}
