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
            video("vod-2", "How to use coupons", "45"));

    /** The shop's promotion 501 is on live: the app takes a live's id for its promotion and chatroom. */
    static final List<Map<String, Object>> LIVES = Arrays.asList(
            live("501", "Oolong tasting live", "started", "501"),
            live("live-1", "Promotion live now", "started", "promotion-live-1"),
            live("live-0501", "Last week's promotion live", "ended", "promotion-live-1"));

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

    private static Map<String, Object> live(String id, String title, String status, String chatroom) {
        Map<String, Object> live = video(id, title, null);
        live.put("stream_url", "https://" + MEDIA_HOST + "/" + id + "/index.m3u8");
        live.put("status", status);
        live.put("started_at", "2026-05-01T10:00:00Z");
        live.put("chatroom", map("account_id", ChatData.ACCOUNT_ID, "name", chatroom));
        return live;
    }

    /**
     * Answers /api/v1/member/videos[/{id}] and /api/v1/member/lives[/{id}]; null when there is
     * no such item.
     */
    static Object answer(String[] parts) {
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
