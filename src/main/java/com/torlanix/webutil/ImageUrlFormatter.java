/*
 * Gives scheme-less image urls an https prefix and returns other urls unchanged; null passes
 * through as null.
 */
package com.torlanix.webutil;

/**
 * Image urls from the server come without a scheme ("//host/x.jpg"); this puts https in front
 * when the scheme is missing.
 */
public final class ImageUrlFormatter {

    public static String format(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("https:https:") || url.startsWith("https:http")) {
            return url.substring("https:".length());
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
