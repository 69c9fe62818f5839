/*
 * Holds fixed lists of recorded videos and lives, built once with ChatServer.map, and answers
 * media API paths by matching the split path segments against them, returning null for anything
 * unknown; live(id) also serves the socket.io join handler.
 */
package com.torlanix.stubserver.chat;

import static com.torlanix.stubserver.chat.ChatServer.map;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The media (CMS) part of the replacement server's data: recorded videos and lives of the shop's
 * account, with their stream addresses.
 */
final class MediaData {
    static final String MEDIA_HOST = "media.privobex.example";
    static final String REPORT_HOST = "sa.privobex.net";

    static final List<Map<String, Object>> VIDEOS = Arrays.asList(
            video("vod-1", "Spring sale recap", "90"),
            video("vod-2", "How to use coupons", "45"),
            sphere(video("vod-3", "Tea garden in 360", "120"), "https://" + MEDIA_HOST + "/ads/tea-garden.xml"));

    /** The shop's promotion 501 is on live: the app takes a live's id for its promotion and chatroom. */
    static final List<Map<String, Object>> LIVES = Arrays.asList(
            live("501", "Oolong tasting live", "started", "501"),
            live("live-1", "Promotion live now", "started", "promotion-live-1"),
            live("live-0501", "Last week's promotion live", "ended", "promotion-live-1"),
            lowLatency(live("502", "Night market live", "started", "502")));

    /** When the live that is on started (2026-05-01T10:00:00Z). */
    static final long LIVE_START = 1777629600000L;

    static Map<String, Object> live(String id) {
        for (Map<String, Object> live : LIVES) {
            if (live.get("id").equals(id)) return live;
        }
        return null;
    }

    private static Map<String, Object> video(String id, String title, String seconds) {
        return map("id", id, "title", title, "synopsis", title + " (shop video)", "created_at", "2026-05-01T10:00:00.000Z",
                "available", true, "duration", seconds, "stream_url", "https://" + MEDIA_HOST + "/" + id + "/index.mp4",
                "poster_url", "https://" + MEDIA_HOST + "/" + id + "/poster.png", "projection", "flat",
                "account_id", ChatData.ACCOUNT_ID);
    }

    /** A 360 (equirectangular) video with the ad that plays before it. */
    private static Map<String, Object> sphere(Map<String, Object> video, String adUrl) {
        video.put("projection", "equirectangular");
        video.put("ad_tag", map("name", "pre-roll", "url", adUrl));
        return video;
    }

    /** A live that also streams over RTMP, from the edges that {@link #answer} lists. */
    private static Map<String, Object> lowLatency(Map<String, Object> live) {
        live.put("rtmp_stream_url", "rtmp://" + MEDIA_HOST + "/live/" + live.get("id"));
        return live;
    }

    private static Map<String, Object> live(String id, String title, String status, String chatroom) {
        Map<String, Object> live = video(id, title, null);
        live.put("stream_url", "https://" + MEDIA_HOST + "/" + id + "/index.m3u8");
        live.put("status", status);
        live.put("started_at", "2026-05-01T10:00:00Z");
        live.put("chatroom", map("account_id", ChatData.ACCOUNT_ID, "name", chatroom));
        return live;
    }

    /**
     * Answers /api/v1/member/videos[/{id}], /api/v1/member/lives[/{id}] and a started RTMP live's
     * /api/v1/member/lives/{id}/rtmp_edge_stream (its stream on two edges); null when there is no such item.
     */
    static Object answer(String[] parts) {
        if (parts.length == 7 && parts[4].equals("lives") && parts[6].equals("rtmp_edge_stream")) {
            Map<String, Object> live = live(parts[5]);
            if (live == null || live.get("rtmp_stream_url") == null || !"started".equals(live.get("status"))) return null;
            String stream = (String) live.get("rtmp_stream_url");
            return map("urls", Arrays.asList(stream.replace("://", "://edge1."), stream.replace("://", "://edge2.")));
        }
        if (parts.length < 5 || parts.length > 6) return null;
        List<Map<String, Object>> list = parts[4].equals("videos") ? VIDEOS : parts[4].equals("lives") ? LIVES : null;
        if (list == null) return null;
        if (parts.length == 5) return list;
        for (Map<String, Object> item : list) {
            if (item.get("id").equals(parts[5])) return item;
        }
        return null;
    }
}
