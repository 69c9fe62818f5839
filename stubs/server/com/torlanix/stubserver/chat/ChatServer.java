/*
 * Runs a loopback HTTP server on an ephemeral port and a socket.io server on a separately probed
 * free port, serving token exchange, archive, media, placeholder PNG, playback-report and chat
 * endpoints from in-memory maps. Each chat member is a token made by join, mapped to a user model
 * in users and to exactly one chat id in userChats. addMessage, reached over HTTP or through
 * postAs, appends to that chat's list in messages and broadcasts to the socket.io room named by
 * the chat id, which a client enters by emitting subscribe with its token and chat id after
 * joining over HTTP. pointSdkHere adds a static OkHttp interceptor once and redirects the SDK's
 * hosts to whichever server called it last. Any RuntimeException while handling a request becomes
 * a 400 response.
 */
package com.torlanix.stubserver.chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DisconnectListener;
import com.corundumstudio.socketio.listener.MultiTypeEventListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalderio.android.http.HttpClientFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Replacement for the SDK's servers that can't be had (io.privobex: the app server that checks the
 * SDK credential and serves the media (CMS) API, the messaging server with its socket.io push,
 * the chat archive and the playback report), on
 * 127.0.0.1. The REST part runs on the JDK's HttpServer; the socket.io part on netty-socketio. It
 * keeps the rooms of {@link ChatData}, the users that join them and their messages, and relays each
 * message to every member of its room.
 */
public final class ChatServer {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final SocketIOServer socketIo;
    private final int socketPort;
    private final AtomicInteger nextLabel = new AtomicInteger(1);
    private final AtomicInteger nextMessage = new AtomicInteger(1);
    /** userToken -> user model; chatId -> messages. */
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> userChats = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> pins = new ConcurrentHashMap<>();

    public ChatServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        socketPort = freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        socketIo = new SocketIOServer(config);
        socketIo.addMultiTypeEventListener("subscribe", new MultiTypeEventListener() {
            @Override
            public void onData(SocketIOClient client, com.corundumstudio.socketio.MultiTypeArgs data,
                               com.corundumstudio.socketio.AckRequest ack) {
                String userToken = data.get(0);
                String chatId = data.get(1);
                Map<String, Object> user = users.get(userToken);
                if (user == null || !chatId.equals(userChats.get(userToken))) {
                    client.sendEvent("error", "unknown user");
                    return;
                }
                client.set("userToken", userToken);
                client.joinRoom(chatId);
                client.sendEvent("subscribed");
                user.put("status", "ACTIVE");
                socketIo.getRoomOperations(chatId).sendEvent("user_add", Collections.singletonList(user));
            }
        }, String.class, String.class);
        // A live's status channel: the player joins and hears the broadcast's state and audience.
        socketIo.addEventListener("join", Object.class, new com.corundumstudio.socketio.listener.DataListener<Object>() {
            @Override
            public void onData(SocketIOClient client, Object data, com.corundumstudio.socketio.AckRequest ack) {
                String liveId = client.getHandshakeData().getSingleUrlParam("live");
                Map<String, Object> live = MediaData.live(liveId);
                if (live == null) return;
                client.sendEvent("data", "live_events", liveId, "started".equals(live.get("status"))
                        ? map("broadcastStartTime", MediaData.LIVE_START, "broadcastingState", "live")
                        : map("eventState", live.get("status")));
                client.sendEvent("stat", "live_stat", liveId, map("type", "ccu", "value", client.getNamespace().getAllClients().size()));
            }
        });
        socketIo.addDisconnectListener(new DisconnectListener() {
            @Override
            public void onDisconnect(SocketIOClient client) {
                Object token = client.get("userToken");
                if (token != null) leave((String) token);
            }
        });
    }

    public void start() {
        http.start();
        socketIo.start();
    }

    public void stop() {
        socketIo.stop();
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The setting that points the SDK at this server: the shared client of HttpClientFactory sends
     * the requests for the SDK's hosts to the server that called this last.
     */
    public void pointSdkHere() {
        target = HttpUrl.get(url());
        if (!HttpClientFactory.getClient().interceptors().contains(REWRITE)) {
            HttpClientFactory.initClient(HttpClientFactory.getClient().newBuilder().addInterceptor(REWRITE));
        }
    }

    private static volatile HttpUrl target;

    private static final Interceptor REWRITE = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String host = request.url().host();
            if (host.equals(ChatData.MESSAGING_HOST) || host.equals(ChatData.APP_HOST) || host.equals(ChatData.ARCHIVE_HOST)
                    || host.equals(MediaData.MEDIA_HOST) || host.equals(MediaData.REPORT_HOST)) {
                HttpUrl url = request.url().newBuilder().scheme("http").host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    /** Another member joins a room and sends a text there, as a second app would. */
    public Map<String, Object> postAs(String name, String channel, String text) {
        Map<String, Object> room = ChatData.room(channel);
        String token = join((String) room.get("id"), name);
        return addMessage(token, "text", text);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.split("/");
            if (path.equals("/api/v1/app/token")) {
                String clientId = first(query, "client_id");
                if (ChatData.CLIENT_ID.equals(clientId) && sign(clientId, ChatData.CLIENT_SECRET).equals(first(query, "signature"))) {
                    send(exchange, 200, map("token", ChatData.APP_KEY, "account_id", ChatData.ACCOUNT_ID));
                } else {
                    send(exchange, 401, map("code", "UnauthorizedError", "message", "bad client"));
                }
                return;
            }
            if (path.equals("/api/v1/token")) {
                if (ChatData.APP_KEY.equals(exchange.getRequestHeaders().getFirst("X-App-Token"))) {
                    send(exchange, 200, map("token", ChatData.API_TOKEN));
                } else {
                    send(exchange, 401, map("code", "UnauthorizedError", "message", "bad app key"));
                }
                return;
            }
            if (path.startsWith("/archive/")) {
                // /archive/{archiveId}/meta or /archive/{archiveId}/files/{fileId}
                Object answer = parts.length == 4 ? ChatData.archiveMeta(parts[2])
                        : parts.length == 5 ? ChatData.archiveFile(parts[2], parts[4]) : null;
                if (answer == null) send(exchange, 404, map("code", "EntityNotFoundError", "message", path));
                else send(exchange, 200, answer);
                return;
            }
            if (path.startsWith("/api/v1/member/")) {
                // the media (CMS) API, for the app key
                Object answer = MediaData.answer(parts);
                if (!ChatData.APP_KEY.equals(exchange.getRequestHeaders().getFirst("X-App-Token"))) {
                    send(exchange, 401, map("code", "UnauthorizedError", "message", "bad app key"));
                } else if (answer == null) {
                    send(exchange, 404, map("code", "EntityNotFoundError", "message", path));
                } else {
                    if (answer instanceof Map && parts[4].equals("lives") && parts.length == 6) {
                        Map<String, Object> live = new LinkedHashMap<>(((Map<String, Object>) answer));
                        live.put("sync_status_url_anatomy", map("host", "http://127.0.0.1:" + socketPort,
                                "path", "/socket.io", "query", "live=" + live.get("id")));
                        answer = live;
                    }
                    send(exchange, 200, answer);
                }
                return;
            }
            if (path.endsWith(".png")) {
                sendPng(exchange, path); // posters and stickers: a plain square, its colour from the name
                return;
            }
            if (path.equals("/v1/t/1.gif")) {
                send(exchange, 200, map()); // playback report
                return;
            }
            if (!ChatData.API_TOKEN.equals(exchange.getRequestHeaders().getFirst("X-Api-Token"))) {
                send(exchange, 401, map("code", "UnauthorizedError", "message", "bad api token"));
                return;
            }
            Map<String, Object> body = method.equals("POST") || method.equals("PUT") ? readBody(exchange) : null;
            if (path.equals("/api/v1/chats/profile") && method.equals("GET")) {
                Map<String, Object> room = ChatData.room(first(query, "channel"));
                if (room == null || !ChatData.ACCOUNT_ID.equals(first(query, "account_id"))) {
                    send(exchange, 404, map("code", "EntityNotFoundError", "message", "no chatroom"));
                    return;
                }
                Map<String, Object> profile = new LinkedHashMap<>(room);
                String chatId = (String) room.get("id");
                int members = 0, guests = 0;
                for (Map.Entry<String, String> e : userChats.entrySet()) {
                    if (!e.getValue().equals(chatId)) continue;
                    if (users.get(e.getKey()).get("userId") == null) guests++; else members++;
                }
                profile.put("guestCount", guests);
                profile.put("memberCount", members);
                profile.put("pinnedMsg", pins.get(chatId));
                profile.put("arcMsgURL", "https://" + ChatData.ARCHIVE_HOST + "/archive/");
                send(exchange, 200, profile);
            } else if (path.equals("/api/v1/chats/users") && method.equals("POST")) {
                String token = join((String) body.get("chatId"), (String) body.get("name"));
                Map<String, Object> user = users.get(token);
                send(exchange, 200, map(
                        "userMetas", Collections.singletonList(map("userToken", token, "label", user.get("label"))),
                        "userModel", user,
                        "socket", map("host", "http://127.0.0.1:" + socketPort, "path", "/socket.io", "query", "")));
            } else if (path.equals("/api/v1/chats/messages") && method.equals("POST")) {
                String token = (String) body.get("userToken");
                if (!users.containsKey(token) || !body.get("chatId").equals(userChats.get(token))) {
                    send(exchange, 403, map("code", "PermissionViolationError", "message", "not in this chat"));
                    return;
                }
                if ("aggregate".equals(body.get("type"))) {
                    // Aggregated data is counted, not posted: the room hears what it adds.
                    socketIo.getRoomOperations(userChats.get(token)).sendEvent("agg_data",
                            map("aggregated", Collections.singletonList(map("key", body.get("value"), "n", 1))));
                    send(exchange, 200, map());
                    return;
                }
                send(exchange, 200, addMessage(token, (String) body.get("type"), body.get("value")));
            } else if (parts.length == 6 && parts[5].equals("messages") && method.equals("GET")) {
                List<Map<String, Object>> list = new ArrayList<>();
                String type = first(query, "type");
                for (Map<String, Object> m : messages.getOrDefault(parts[4], Collections.<Map<String, Object>>emptyList())) {
                    if (type == null || type.equals(m.get("type"))) list.add(m);
                }
                if ("desc".equals(first(query, "order"))) Collections.reverse(list);
                int offset = Integer.parseInt(first(query, "offset")), limit = Integer.parseInt(first(query, "limit"));
                send(exchange, 200, map("messages", list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))));
            } else if (parts.length == 6 && parts[5].equals("users") && method.equals("GET")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, String> e : userChats.entrySet()) {
                    if (e.getValue().equals(parts[4])) list.add(users.get(e.getKey()));
                }
                send(exchange, 200, map("users", list));
            } else if (parts.length == 6 && parts[5].equals("users") && method.equals("DELETE")) {
                leave(exchange.getRequestHeaders().getFirst("X-User-Token"));
                send(exchange, 200, map());
            } else {
                send(exchange, 404, map("code", "EntityNotFoundError", "message", method + " " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, map("code", "InvalidRequestError", "message", String.valueOf(e)));
        }
    }

    private String join(String chatId, String name) {
        int label = nextLabel.getAndIncrement();
        String token = "user-token-" + label;
        Map<String, Object> user = map("userId", null, "name", name == null ? "Member " + label : name,
                "avatar", null, "role", "NORMAL", "label", label, "status", "PREACTIVE");
        users.put(token, user);
        userChats.put(token, chatId);
        return token;
    }

    private void leave(String token) {
        if (token == null) return;
        String chatId = userChats.remove(token);
        Map<String, Object> user = users.get(token);
        if (chatId == null || user == null) return;
        user.put("status", "DELETED");
        socketIo.getRoomOperations(chatId).sendEvent("user_remove",
                Collections.singletonList(map("label", user.get("label"), "status", "DELETED")));
    }

    private Map<String, Object> addMessage(String token, String type, Object value) {
        String chatId = userChats.get(token);
        Map<String, Object> message = map("id", "msg-" + nextMessage.getAndIncrement(), "type", type,
                "createdDate", now(), "creator", users.get(token), "status", "ACTIVE");
        if (value instanceof String) message.put("text", value);
        else message.put("value", value);
        messages.computeIfAbsent(chatId, k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>())).add(message);
        socketIo.getRoomOperations(chatId).sendEvent("raw".equals(type) ? "raw_data" : "message", message);
        return message;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static String sign(String clientId, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(clientId.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readBody(HttpExchange exchange) throws IOException {
        return JSON.readValue(exchange.getRequestBody(), Map.class);
    }

    private static void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendPng(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x404040 | (path.hashCode() & 0xbfbfbf)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.computeIfAbsent(key, k -> new ArrayList<String>()).add(value);
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null ? null : values.get(0);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }
}
