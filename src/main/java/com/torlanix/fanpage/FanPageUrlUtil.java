/*
 * Reports whether a string parses as a java.net.URL, printing the stack trace when parsing fails.
 */
package com.torlanix.fanpage;

import java.net.MalformedURLException;
import java.net.URL;

public final class FanPageUrlUtil {

    static boolean isValidUrl(String url) {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
