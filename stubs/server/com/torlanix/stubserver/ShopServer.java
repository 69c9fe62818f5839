package com.torlanix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the shop's API, CDN, CMS and web servers (the hosts of ServerHosts, ApiUrls and
 * RetrofitFactory), which can't be had. It runs on 127.0.0.1 on a port of its own choosing and
 * answers from the small shop in the JSON files under data/ ({@link ShopData}), keeping what the
 * app posts (cart, login, member data, coupons) in {@link ShopState} while it runs.
 *
 * <pre>
 * ShopServer server = ShopServer.start();
 * AppConstants.localServer = server.hostAndPort();   // points every host of the app at it
 * ...
 * server.stop();
 * </pre>
 *
 * Adding a handler file: write a class in this package that implements {@link Handlers}, one file
 * per part of the app (StartupHandlers, BrowseHandlers, ...). In {@code register(Routes)} add each
 * endpoint with {@code routes.get(path, handler)} / {@code routes.post(path, handler)}, using the
 * path of the app's Retrofit method ({@code {name}} for a @Path value; paths match without regard to
 * case or a trailing slash). A handler reads the request ({@link Request}: query, form and JSON
 * body, path values, the logged-in member) and returns the JSON to send: {@link Json#ok} /
 * {@link Json#fail} build the ReturnCode/Data/Message envelope. Then add the class to
 * {@link #HANDLERS} below.
 */
public final class ShopServer {

    /** Every handler file; a new one is added here. */
    static final Handlers[] HANDLERS = {
            new StartupHandlers(),
            new BrowseHandlers(),
            new CartScreenHandlers(),
            new CartHandlers(),
            new MemberHandlers(),
            new StoresHandlers(),
            new LbsHandlers(),
            new CouponHandlers(),
            new ContentHandlers(),
            new WebPageHandlers(),
    };

    public interface Handlers {
        void register(Routes routes);
    }

    public interface Handler {
        /** Returns the answer: a JsonElement or String is sent as is, anything else through Gson. */
        Object handle(Request request) throws Exception;
    }

    /** The routes by method and path pattern. */
    public static final class Routes {
        final List<Route> list = new ArrayList<>();

        public void get(String path, Handler handler) {
            list.add(new Route("GET", path, handler));
        }

        public void post(String path, Handler handler) {
            list.add(new Route("POST", path, handler));
        }

        /** GET or POST. */
        public void any(String path, Handler handler) {
            list.add(new Route(null, path, handler));
        }
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            String p = path.startsWith("/") ? path : "/" + path;
            if (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(p);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(p.substring(last))).append("/?");
            this.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    final Routes routes = new Routes();
    public final ShopData data;
    public final ShopState state;
    /** Each request, "METHOD path?query", in order; tests and the start command read it. */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ShopServer(HttpServer http, ShopData data) {
        this.http = http;
        this.data = data;
        this.state = new ShopState(data);
        for (Handlers h : HANDLERS) {
            h.register(routes);
        }
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1 on a free port, with the shop of data/. */
    public static ShopServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        ShopServer server = new ShopServer(http, ShopData.load());
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port", the value for AppConstants.localServer. */
    public String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    /** "http://127.0.0.1:port/". */
    public String url() {
        return "http://" + hostAndPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        log.add(method + " " + path + (query == null ? "" : "?" + query));
        int status = 200;
        String body;
        byte[] binary = null;
        String type = "application/json; charset=utf-8";
        try {
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes.list) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method == null || r.method.equalsIgnoreCase(method)) {
                        route = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (route == null) {
                status = pathKnown ? 405 : 404;
                body = GSON.toJson(Json.fail("API0009", (pathKnown ? "method not allowed: " : "no such endpoint: ") + path));
            } else {
                Request request = new Request(this, exchange);
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathValues.put(route.names.get(i).toLowerCase(), Request.decode(matcher.group(i + 1)));
                }
                Object answer = route.handler.handle(request);
                if (answer instanceof Request.Status) {
                    status = ((Request.Status) answer).code;
                    answer = ((Request.Status) answer).body;
                }
                if (answer instanceof WebPageHandlers.Binary) {
                    binary = ((WebPageHandlers.Binary) answer).bytes;
                    type = ((WebPageHandlers.Binary) answer).type;
                    body = "";
                } else if (answer instanceof String) {
                    body = (String) answer;
                    if (!body.startsWith("{") && !body.startsWith("[") && !body.startsWith("\"")) {
                        type = body.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                    }
                } else if (answer instanceof JsonElement) {
                    body = GSON.toJson((JsonElement) answer);
                } else {
                    body = GSON.toJson(answer);
                }
                for (String cookie : request.setCookies) {
                    exchange.getResponseHeaders().add("Set-Cookie", cookie);
                }
            }
        } catch (Request.BadRequest e) {
            status = 400;
            body = GSON.toJson(Json.fail("API0009", e.getMessage()));
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(Json.fail("API0009", String.valueOf(e)));
        }
        byte[] bytes = binary != null ? binary : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** Runs the server until the process ends: {@code java ... com.torlanix.stubserver.ShopServer}. */
    public static void main(String[] args) throws Exception {
        ShopServer server = start();
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
