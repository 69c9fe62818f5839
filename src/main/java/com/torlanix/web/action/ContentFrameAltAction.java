/*
 * Does the same as ContentFrameAction: it fills a ScreenConfigBuilder with a new ShopMainFragment
 * for the content frame and passes it to Logger.launch, ignoring the url.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.R;
import com.torlanix.module.base.screen.ScreenConfigBuilder;
import com.torlanix.shopapp.ShopMainFragment;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.Logger;

/**
 * goto main fragment
 */

public final class ContentFrameAltAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        ScreenConfigBuilder configBuilder = new ScreenConfigBuilder(activity);
        configBuilder.fragment = new ShopMainFragment();
        // The container id selects the view in the activity's layout that receives the fragment.
        configBuilder.containerId = R.id.content_frame;
        Logger.launch(activity, configBuilder);
    }
}
