/*
 * Holds the fixed chat settings and data that ChatServer serves: three chatrooms looked up by
 * channel, each with one sticker group whose main image is taken from its own stickers, and one
 * archive whose metadata lists two files of five generated text messages each.
 */
package com.torlanix.stubserver.chat;

import static com.torlanix.stubserver.chat.ChatServer.map;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The chat replacement server's data: the SDK credential it accepts, its chatrooms with their
 * stickers, and one archived chat of a past live.
 */
final class ChatData {
    static final String MESSAGING_HOST = "mgr.messaging.example";
    static final String APP_HOST = "app.privobex.net";
    static final String ARCHIVE_HOST = "archive.messaging.example";
    /** The pair in src/main/AndroidManifest.xml. */
    static final String CLIENT_ID = "torlanix-shop";
    static final String CLIENT_SECRET = "local-replacement-secret-0001";
    static final String APP_KEY = "app-key-torlanix";
    static final String ACCOUNT_ID = "account-torlanix";
    static final String API_TOKEN = "api-token-1";

    private static final List<Map<String, Object>> ROOMS = Arrays.asList(
            room("chat-live-1", "promotion-live-1", "ALL", "[smile]", "[heart]"),
            room("chat-live-2", "promotion-live-2", "LOGIN", "[smile]"),
            room("chat-live-501", "501", "ALL", "[smile]"));

    private static Map<String, Object> room(String id, String channel, String mode, String... stickerKeys) {
        Map<String, Object> stickers = map();
        for (String key : stickerKeys) {
            stickers.put(key, "https://" + ARCHIVE_HOST + "/stickers/" + key.replaceAll("\\W", "") + ".png");
        }
        return map("id", id, "channel", channel, "chatWriteMode", mode, "inputInterval", 0,
                "aggregated", Collections.emptyList(),
                "stickers", Collections.singletonList(map("name", "Basic", "mainImage", stickers.values().iterator().next(), "stickers", stickers)));
    }

    static Map<String, Object> room(String channel) {
        for (Map<String, Object> room : ROOMS) {
            if (room.get("channel").equals(channel)) return room;
        }
        return null;
    }

    /** Archive "live-0501" of promotion-live-1: two files, 10:00:00 to 10:00:04 and 10:00:05 to 10:00:09 UTC. */
    static Map<String, Object> archiveMeta(String archiveId) {
        if (!archiveId.equals("live-0501")) return null;
        return map("chatroomName", "promotion-live-1", "oldestDate", T0, "latestDate", T0 + 9000, "msgType", "text",
                "files", Arrays.asList(
                        map("id", "f1", "start", T0, "end", T0 + 4000, "len", 5),
                        map("id", "f2", "start", T0 + 5000, "end", T0 + 9000, "len", 5)));
    }

    static Object archiveFile(String archiveId, String fileId) {
        if (!archiveId.equals("live-0501")) return null;
        int first = fileId.equals("f1") ? 0 : fileId.equals("f2") ? 5 : -1;
        if (first < 0) return null;
        Object[] list = new Object[5];
        for (int i = 0; i < 5; i++) {
            int n = first + i;
            list[i] = map("id", "arc-" + n, "type", "text", "text", "archived " + n,
                    "createdDate", String.format("2026-05-01T10:00:%02d.000", n), "status", "ACTIVE",
                    "creator", map("userId", null, "name", "Guest", "role", "NORMAL", "label", 100 + n, "status", "ACTIVE"));
        }
        return Arrays.asList(list);
    }

    /** 2026-05-01T10:00:00.000Z */
    static final long T0 = 1777629600000L;
}
