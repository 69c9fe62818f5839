/*
 * Shows the shopping notice tab by passing its HTML to the WebViewFragment base through the
 * arguments, and routes every link tap through RouteOnlyAction instead of loading it in place.
 */
package com.torlanix.shopinfo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlanix.R;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.WebViewFragment;
import com.torlanix.web.action.RouteOnlyAction;
import com.torlanix.web.action.UrlRule;
import com.torlanix.webutil.Logger;

public class ShopNoticeWebFragment extends WebViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String shopNoticeString;
        Bundle arguments = this.getArguments();
        // Falls back to an empty string when the key is absent; the value is copied under the base
        // class's HTML key before super.onCreate runs, so it is already there when the base class
        // starts.
        shopNoticeString = arguments.getString("com.torlanix.shopintroduction.shopping.info.notice.html", "");
        this.getArguments().putString("com.torlanix.extra.html", shopNoticeString);
        this.pageTitle = this.getString(R.string.sidebar_intro);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return new NoticeWebViewClient();
    }

    private final class NoticeWebViewClient extends WebPageClient {
        /**
         * Returning true tells the WebView the URL was handled; if handleUrl throws, the message
         * is logged and false lets the WebView load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            new UrlRule();
            UrlInterceptor activity;
            activity = new RouteOnlyAction();

            try {
                activity.handleUrl(ShopNoticeWebFragment.this.getActivity(),
                        null, view, url);
            } catch (Exception e) {
                Logger.log(e.getMessage());
                return false;
            }

            return true;
        }
    }
}
