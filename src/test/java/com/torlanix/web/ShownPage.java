/*
 * Gives tests the title a web page screen ends up with. title reads the URL the screen's WebView
 * last loaded, fetches it over HTTP with the app's cookies and takes the first title element. It
 * hands that title to the WebView's chrome client, then reads the action bar's title, so it must
 * be called after the screen has loaded its URL.
 */
package com.torlanix.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.torlanix.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a web page screen shows, which Robolectric's WebView neither fetches nor titles. */
public final class ShownPage {

    private ShownPage() {
    }

    /**
     * The title in the screen's action bar once its page has come: the loaded URL fetched with the
     * app's cookies, and the page's title handed to the screen as the device's WebView hands it.
     */
    public static String title(Activity screen) throws Exception {
        WebView page = (WebView) screen.findViewById(R.id.webview_wv);
        String url = shadowOf(page).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // String.valueOf sends the text "null" when there is no cookie, instead of throwing.
        c.setRequestProperty("Cookie", String.valueOf(CookieManager.getInstance().getCookie(url)));
        // Error pages are read as well, so their title is still handed over.
        try (Scanner in = new Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            // The \A delimiter reads the whole body as one token. The lazy group takes the first
            // title only; a title split across lines does not match, and no match hands over an
            // empty title.
            Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(in.useDelimiter("\\A").next());
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, title.find() ? title.group(1) : "");
        }
        // Reads back whatever title the chrome client gave the action bar.
        return String.valueOf(((AppCompatActivity) screen).getSupportActionBar().getTitle());
    }
}
