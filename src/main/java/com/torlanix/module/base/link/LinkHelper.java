/*
 * Every method funnels into getVideoId, which scans the link with one pattern. The other names are
 * aliases, and the thumbnail builders put the found id into the image host's hqdefault path.
 */
package com.torlanix.module.base.link;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * YouTube links: tells them apart from other links, takes out the video id and builds the
 * thumbnail url.
 */
public final class LinkHelper {

    /**
     * Matches youtube.com or youtube-nocookie.com watch, embed, v and shorts paths, plus youtu.be,
     * then captures exactly 11 id characters; youtu.be/abcdefghijk gives abcdefghijk.
     */
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{11})");

    /** The video id of a YouTube link, or "" for any other link. */
    public static String getVideoId(String link) {
        if (link == null) {
            return "";
        }
        Matcher matcher = VIDEO_ID.matcher(link);
        // find searches anywhere in the link, so a scheme, a host prefix or trailing parameters
        // don't matter; the first match wins.
        return matcher.find() ? matcher.group(1) : "";
    }

    public static boolean isVideoUrl(String link) {
        return !getVideoId(link).isEmpty();
    }

    public static boolean isValidLink(String link) {
        return isVideoUrl(link);
    }

    public static String parseClipId(String link) {
        return getVideoId(link);
    }

    public String parseVideoId(String url) {
        return getVideoId(url);
    }

    public String parseUrl(String url) {
        return getVideoId(url);
    }

    public String getYoutubeThumbnailUrl(String url) {
        // A non-YouTube link still yields a url, with an empty id segment.
        return "https://img.youtube.com/vi/" + getVideoId(url) + "/hqdefault.jpg";
    }

    public String getImageUrl(String link) {
        return getYoutubeThumbnailUrl(link);
    }

    public String toImageUrl(String link) {
        return getYoutubeThumbnailUrl(link);
    }
}
