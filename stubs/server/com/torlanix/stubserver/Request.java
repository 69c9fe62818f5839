package com.torlanix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the replacement server: its method and path, the query and form values (names
 * without regard to case, as the app's services spell them both ways), the @Path values, the JSON
 * body, the cookies, and the member it is logged in as.
 */
public final class Request {

    /** An answer with an HTTP status other than 200. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A value the endpoint needs is missing or unreadable: answered with HTTP 400. */
    public static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    public final ShopServer server;
    public final ShopData data;
    public final ShopState state;
    public final String method;
    public final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> pathValues = new LinkedHashMap<>();
    final Map<String, String> cookies = new LinkedHashMap<>();
    final List<String> setCookies = new ArrayList<>();
    public final String body;

    Request(ShopServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        this.body = read(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        }
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim().toLowerCase(), part.substring(eq + 1).trim());
                    }
                }
            }
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase();
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(name, value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A query, form or @Path value, or null. */
    public String str(String name) {
        String key = name.toLowerCase();
        if (pathValues.containsKey(key)) {
            return pathValues.get(key);
        }
        return params.get(key);
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** A required number. */
    public int integer(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new BadRequest("missing " + name);
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("not a number: " + name + "=" + v);
        }
    }

    public int integer(String name, int fallback) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        return integer(name);
    }

    public Double decimal(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("not a number: " + name + "=" + v);
        }
    }

    public boolean bool(String name) {
        return "true".equalsIgnoreCase(str(name));
    }

    /** The body parsed as JSON (an empty object when there is none). */
    public JsonObject json() {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) {
            throw new BadRequest("body is not a JSON object");
        }
        return e.getAsJsonObject();
    }

    public String cookie(String name) {
        return cookies.get(name.toLowerCase());
    }

    /** Sends a cookie back that the device keeps for the given seconds, past the app's run (a persistent cookie). */
    public void setCookie(String name, String value, long maxAge) {
        setCookies.add(name + "=" + value + "; Path=/; Max-Age=" + maxAge);
    }

    /** The member this request is logged in as (by its auth cookie), or null. */
    public JsonObject member() {
        return state.memberFor(cookie(ShopState.AUTH_COOKIE));
    }

    /** The session's key for guest state (cart, taken coupons): the member id or the device cookie. */
    public String owner() {
        JsonObject m = member();
        if (m != null) {
            return "member:" + m.get("MemberId").getAsString();
        }
        String guid = cookie(ShopState.DEVICE_COOKIE);
        return "guest:" + (guid == null ? "" : guid);
    }
}
