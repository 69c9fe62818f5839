/*
 * Opens a fixed shop-opening form page with the home button and sharing turned off, then, after
 * base setup, passes the app base URL, the pair isDisplayHeader and true, the app service host and
 * "/" to WebCookieHelper.setCookie.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.ServerHosts;
import com.torlanix.data.ApiUrls;
import com.torlanix.webutil.WebCookieHelper;

public class OpenShopFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = "http://tw.openshop.example/act/openshop/intro.html#form";
        showHomeButton = false;
        shareEnabled = false;

        super.onCreate(savedInstanceState);

        WebCookieHelper.setCookie(ApiUrls.getAppBaseUrl(), "isDisplayHeader", "true", ServerHosts.getAppServiceHost(), "/");
    }
}
