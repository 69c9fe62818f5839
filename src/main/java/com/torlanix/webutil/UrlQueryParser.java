/*
 * Reads list settings from a url's query string: v goes to DisplayMode.parse, and o is matched,
 * ignoring case, against the constants of SortOrder or of OrderType.
 */
package com.torlanix.webutil;

import android.net.Uri;

import com.torlanix.category.OrderType;
import com.torlanix.category.SortOrder;
import com.torlanix.data.enums.DisplayMode;

/**
 * Reads a shop url's list settings: the view mode (v) and the sort order (o).
 */
public final class UrlQueryParser {

    public static DisplayMode getDisplayMode(String url) {
        return DisplayMode.parse(Uri.parse(url).getQueryParameter("v"));
    }

    /** Null when the url names no known sort order. */
    public static SortOrder getSortOrder(String url) {
        return CaseInsensitiveFinder.findIgnoreCase(Uri.parse(url).getQueryParameter("o"), SortOrder.values());
    }

    public static OrderType getOrderType(String url) {
        // Reads the same o parameter as getSortOrder, so one value may resolve in both enums or in
        // only one of them.
        return CaseInsensitiveFinder.findIgnoreCase(Uri.parse(url).getQueryParameter("o"), OrderType.values());
    }
}
