package stub.exchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the exchange's backend (not part of the app: the app only talks to it). It
 * answers the paths of the app's *Api interfaces over HTTP on localhost (the JDK's HTTP server)
 * in the app's response form, {"errno": 0, "errmsg": "", "data": ...}, from the state it keeps in
 * memory (ExchangeState), and serves the websocket /pub/lua/web_socket on a second port
 * (WsServer), where it pushes "SYMBOL-type" topics to their subscribers. Each area adds its routes
 * with route(path, handler); wrong input gets the error envelope with the error's code, and a
 * "/api/..." path (unlike "/pub/...") is refused without a session.
 *
 * Start it in-process: ExchangeServer server = ExchangeServer.start(); then point the app's host
 * at server.baseUrl() and its websocket at server.wsUrl().
 */
public class ExchangeServer {

    /** One route: answers a call with the data for the envelope, or throws ApiException. */
    public interface Route {
        Object handle(ApiCall call) throws Exception;
    }

    /** Data sent as it is, without the envelope (routes read with @JsonKey("no_code")). */
    public static class Raw {
        public final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    public final ExchangeState state = new ExchangeState();
    public final Map<String, Route> routes = new HashMap<>();
    public final HttpServer http;
    public final WsServer ws;
    public final ExecutorService executor;
    public final ScheduledExecutorService ticker;
    /** The app's release and the push tokens uploaded (the start's routes). */
    public final AppRoutes app;
    public final DerivativeRoutes derivatives;
    /** Swap accounts, orders and positions (the swap area's routes). */
    public final SwapRoutes swap;
    /** Spot orders (on the order paths the swap routes share, for market "spot"). */
    public final SpotRoutes spot;
    /** OTC orders, payment methods and the merchant side. */
    public final OtcRoutes otc;
    /** The mining pool, auctions, IEO and deposits; invitation codes and rebates (the mining area's routes). */
    public final MiningRoutes mining;
    public final RebateRoutes rebate;
    /** Log uploads, error counters and push analysis events the app sent. */
    public final ReportRoutes report;
    /** Options markets, orders and positions; installed after the routes whose paths it shares. */
    public final OptionsRoutes options;

    public ExchangeServer() throws IOException {
        ThreadFactory daemons = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "exchange-stub");
                t.setDaemon(true);
                return t;
            }
        };
        executor = Executors.newCachedThreadPool(daemons);
        ticker = Executors.newSingleThreadScheduledExecutor(daemons);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(executor);
        ws = new WsServer(this);
        AccountRoutes.install(this);
        MarketRoutes.install(this);
        HomeRoutes.install(this);
        KlineRoutes.install(this);
        MessageRoutes.install(this);
        AssetRoutes.install(this);
        app = AppRoutes.install(this);
        derivatives = DerivativeRoutes.install(this);
        swap = SwapRoutes.install(this);
        // after the swap routes: spot answers their shared order paths for market "spot"
        spot = SpotRoutes.install(this);
        otc = OtcRoutes.install(this);
        mining = MiningRoutes.install(this);
        rebate = RebateRoutes.install(this);
        report = ReportRoutes.install(this);
        // after the spot and swap routes: options answers their shared order paths for market "options"
        options = OptionsRoutes.install(this);
        TestnetRoutes.install(this);
    }

    /** Starts a server on free localhost ports, its prices moving every second. */
    public static ExchangeServer start() {
        try {
            ExchangeServer server = new ExchangeServer();
            server.http.start();
            server.ws.start(server.executor);
            server.ticker.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    server.tick();
                }
            }, 1, 1, TimeUnit.SECONDS);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the exchange stand-in", e);
        }
    }

    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        ws.stop();
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.port() + WsServer.PATH;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Moves the prices once, fills the spot orders they reached, settles the timed products and pushes every subscribed topic (quotes, depth, ...) anew. */
    public void tick() {
        state.tick();
        spot.tick(state);
        derivatives.tick(state);
        SwapPositionRoutes.tick(state, swap);
        ws.pushAll();
    }

    public void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Retrofit joins "https://tmd/" with "api/..." and "/api/..." alike; a doubled slash is one
        path = path.replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int status = 200;
        String text;
        ApiCall call = null;
        try {
            String body = readBody(exchange.getRequestBody());
            call = new ApiCall(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body, exchange.getRequestHeaders().getFirst("Content-Type"));
            call.token = tokenOf(call);
            call.user = state.session(call.token);
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new ApiException(ApiException.NOT_FOUND, "No such path: " + path);
            }
            // "/pub/..." paths are public; every other "/api/..." path needs a session
            if (path.startsWith("/api/")) {
                call.user();
            }
            Object data = route.handle(call);
            if (data instanceof Raw) {
                Object raw = ((Raw) data).body;
                text = raw instanceof String ? (String) raw : JSON.toJSONString(raw, SerializerFeature.WriteMapNullValue);
            } else {
                JSONObject envelope = new JSONObject(true);
                envelope.put("errno", 0);
                envelope.put("errmsg", "");
                envelope.put("data", data);
                text = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
            }
        } catch (ApiException e) {
            text = error(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            text = error(500, String.valueOf(e));
        }
        if (call != null) {
            for (Map.Entry<String, String> c : call.setCookies.entrySet()) {
                exchange.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static String error(int code, String message) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("errno", code);
        envelope.put("errmsg", message);
        envelope.put("data", null);
        return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
    }

    /** The session token: the Authorization header (with or without "Bearer "), or the token cookie. */
    public static String tokenOf(ApiCall call) {
        String auth = call.headers.get("authorization");
        if (auth != null && !auth.isEmpty()) {
            return auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
        return call.cookies.get("token");
    }

    public static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
