/*
 * Copies the auth and uauth values from CookieStore into the WebView CookieManager, each for both
 * the app service host and the web host. It can also render the same two values as one Cookie
 * header string. Each call reads CookieStore afresh, so the result follows whatever it holds at
 * that moment.
 */
package com.torlanix.webutil;

import android.content.Context;
import android.webkit.CookieManager;

import com.torlanix.CookieStore;
import com.torlanix.ServerHosts;
import com.torlanix.data.ApiUrls;

/**
 * Puts the member's login cookies (auth and uauth) into the web views' cookie store, and builds
 * the same cookies as a request header.
 */
public final class WebCookieHelper {

    public static void setCookie(String url, String name, String value, String domain, String path) {
        // Produces a Set-Cookie style string such as "auth=X; domain=h; path=/" and stores it for
        // that url.
        CookieManager.getInstance().setCookie(url, name + "=" + value + "; domain=" + domain + "; path=" + path);
    }

    public static void setLoginCookies(Context context) {
        CookieStore store = CookieStore.getInstance(context);
        String auth = store.getAuthCookie();
        String uauth = store.getUauthCookie();
        // A null cookie is skipped, and any earlier cookie of that name in the web views stays as
        // it was.
        if (auth != null) {
            setCookie(ApiUrls.getAppBaseUrl(), "auth", auth, ServerHosts.getAppServiceHost(), "/");
            setCookie(ApiUrls.getWebsiteBaseUrl(), "auth", auth, ServerHosts.getWebHost(), "/");
        }
        if (uauth != null) {
            setCookie(ApiUrls.getAppBaseUrl(), "uauth", uauth, ServerHosts.getAppServiceHost(), "/");
            setCookie(ApiUrls.getWebsiteBaseUrl(), "uauth", uauth, ServerHosts.getWebHost(), "/");
        }
    }

    public static String buildCookieHeader(Context context) {
        CookieStore store = CookieStore.getInstance(context);
        StringBuilder header = new StringBuilder();
        if (store.getAuthCookie() != null) {
            header.append("auth=").append(store.getAuthCookie());
        }
        if (store.getUauthCookie() != null) {
            // The separator is added only after an auth part: with both values the header is
            // "auth=A; uauth=U", and with neither it is "".
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append("uauth=").append(store.getUauthCookie());
        }
        return header.toString();
    }
}
