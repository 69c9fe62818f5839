/*
 * Finds where a fan page link leads by requesting it once with redirects off and reading the
 * Location header, then posts the chosen url as a FanPageRedirectEvent on the default EventBus.
 * The app's cookie header goes with the request. A failed request, an invalid or store-link
 * target, or a link to the official shop on the web host all end with the original url being
 * posted.
 */
package com.torlanix.fanpage;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.ServerHosts;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.webutil.WebCookieHelper;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves one redirect hop for the given url and posts the result as a FanPageRedirectEvent; it
 * does network I/O, so run it off the main thread.
 */
final class FanPageRedirectResolver implements Runnable {
    final FanPageUrlUtil urlUtil;
    final String url;

    FanPageRedirectResolver(FanPageUrlUtil urlUtil, String url) {
        this.urlUtil = urlUtil;
        this.url = url;
    }

    @Override
    public final void run() {
        // Starts as the original url so any failure below still leaves a usable value.
        String location = this.url;
        // Reads the redirect target without following it
        try {
            // A url that isn't HTTP makes this cast throw; the catch below absorbs it and the
            // original url stays.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url)
        .openConnection());
            // Request headers must be set before getHeaderField, which opens the connection
            // implicitly.
            connection.setRequestProperty("Cookie", WebCookieHelper.buildCookieHeader(TorlaNixApp.getAppContext()));
            connection.setInstanceFollowRedirects(false);
            // With redirects disabled this is the redirect target; a non-redirect response usually
            // has no Location header and yields null, which the validity check below replaces.
            location = connection.getHeaderField("Location");
        } catch (Exception e) {
            // Failures are only logged; location keeps the original url it started with.
            e.printStackTrace();
        }

        // Null or malformed locations fall back to the original url.
        if(!FanPageUrlUtil.isValidUrl(location)) {
            location = this.url;
        }

        // Store links keep the original url
        if(location.toLowerCase().startsWith("market://details?id=")) {
            location = this.url;
        }

        // Urls on the web host that contain the official shop url always keep the original url,
        // whatever the redirect said.
        if(this.url != null && this.url.contains(ServerHosts.getWebHost()) && this.url.contains(FeatureFlags.getOfficialShopUrl())) {
            location = this.url;
        }

        // Posted on the thread running this Runnable.
        EventBus.getDefault().post(new FanPageRedirectEvent(location));
    }
}
