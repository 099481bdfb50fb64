/*
 * Accepts loopback connections on a free port and answers the websocket upgrade by hand. It then
 * hands each socket to an OkHttp RealWebSocket whose listener, a Session, keeps that client's
 * topics and user. The pushing methods walk the shared session list and send text frames built by
 * frame(), with topic data taken from the snapshots map keyed by type.
 */
package stub.exchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Part of the exchange server stand-in: the websocket /pub/lua/web_socket. It takes the client's
 * frames {"action":"sub"|"unsub","symbol":[...],"type":"quote"} (topics "SYMBOL-type"), the auth
 * frame {"action":"auth","authorization":token} and "ping", and pushes each topic's data to its
 * subscribers as "SYMBOL-type=json" (or {"id":topic,"data":json} when the json holds a '=').
 * The handshake is answered here; OkHttp's own websocket (server side, as its MockWebServer uses
 * it) reads and writes the frames.
 */
public class WsServer {
    public static final String PATH = "/pub/lua/web_socket";
    public static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** A topic's data now (sent at once to a new subscriber and on each tick), or null for nothing. */
    public interface Snapshot {
        Object of(String symbol, String type);
    }

    public final ExchangeServer server;
    public final ServerSocket serverSocket;
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Topic type ("quote", "depth" for depth5/depth20/..., "kline-1min", ...) to its snapshot. */
    public final Map<String, Snapshot> snapshots = new ConcurrentHashMap<>();

    public class Session extends WebSocketListener {
        public RealWebSocket socket;
        public Socket connection;
        /** Subscribed topic to its symbol and type. */
        public final Map<String, String[]> topics = new ConcurrentHashMap<>();
        public ExchangeState.User user;

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if ("ping".equals(text)) {
                webSocket.send("pong");
                return;
            }
            JSONObject frame;
            try {
                frame = JSON.parseObject(text);
            } catch (RuntimeException e) {
                return;
            }
            if (frame == null) {
                return;
            }
            String action = frame.getString("action");
            if ("auth".equals(action)) {
                user = server.state.session(frame.getString("authorization"));
                return;
            }
            JSONArray symbols = frame.getJSONArray("symbol");
            String type = frame.getString("type");
            if (symbols == null || type == null) {
                return;
            }
            for (int i = 0; i < symbols.size(); i++) {
                if (symbols.getString(i) == null) continue;
                String topic = symbols.getString(i) + "-" + type;
                if ("sub".equals(action)) {
                    topics.put(topic, new String[]{symbols.getString(i), type});
                    Object data = snapshot(symbols.getString(i), type);
                    if (data != null) {
                        webSocket.send(frame(topic, data));
                    }
                } else if ("unsub".equals(action)) {
                    topics.remove(topic);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Any close code from the client is answered with 1000 and no reason, where RFC 6455
            // has the server typically echo the code it received.
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }

    public WsServer(final ExchangeServer server) throws IOException {
        this.server = server;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        snapshots.put("depth", new Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                ExchangeState.Market m = server.state.markets.get(symbol.toUpperCase());
                // the number in depthN picks the app's price grouping; the book is the same
                return m == null ? null : MarketRoutes.depth(server.state, m, 20);
            }
        });
        snapshots.put("quote", new Snapshot() {
            @Override
            public Object of(String symbol, String type) {
                ExchangeState.Market m = server.state.markets.get(symbol.toUpperCase());
                if (m == null) {
                    return null;
                }
                synchronized (server.state) {
                    return MarketRoutes.quote(m);
                }
            }
        });
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void start(final ExecutorService executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    public void stop() {
        for (Session session : sessions) {
            try {
                session.connection.close();
            } catch (IOException ignored) {
            }
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /** The frame of a topic's data. */
    public static String frame(String topic, Object data) {
        String json = data instanceof String ? (String) data : JSON.toJSONString(data);
        if (json.contains("=")) {
            JSONObject frame = new JSONObject(true);
            frame.put("id", topic);
            frame.put("data", json);
            return frame.toJSONString();
        }
        return topic + "=" + json;
    }

    /** The data of a topic now; a type with a number ("depth20") falls back to its name ("depth"). */
    public Object snapshot(String symbol, String type) {
        Snapshot snapshot = snapshots.get(type);
        if (snapshot == null) {
            snapshot = snapshots.get(type.replaceAll("[0-9]+$", ""));
        }
        return snapshot == null ? null : snapshot.of(symbol, type);
    }

    /** Pushes every subscribed topic's data now to its subscribers (after the prices moved). */
    public void pushAll() {
        for (Session session : sessions) {
            for (Map.Entry<String, String[]> topic : session.topics.entrySet()) {
                Object data = snapshot(topic.getValue()[0], topic.getValue()[1]);
                if (data != null) {
                    session.socket.send(frame(topic.getKey(), data));
                }
            }
        }
    }

    /** Pushes a topic's data to every session subscribed to it. */
    public void publish(String topic, Object data) {
        String frame = null;
        for (Session session : sessions) {
            if (session.topics.containsKey(topic)) {
                if (frame == null) {
                    frame = frame(topic, data);
                }
                session.socket.send(frame);
            }
        }
    }

    /**
     * Pushes a user's own topic (order or position changes) to that user's sessions subscribed to
     * it. A session that never authenticated (the app sends auth only after a socket failure) gets
     * it too: it is only the signal to reload, and the reload asks the HTTP API as its own user.
     */
    public void publish(String topic, Object data, String uid) {
        for (Session session : sessions) {
            if ((session.user == null || session.user.uid.equals(uid)) && session.topics.containsKey(topic)) {
                session.socket.send(frame(topic, data));
            }
        }
    }

    /**
     * Tells the user's screens of a derivatives market (topic prefix "USER_SWAP", "USER_OPTIONS")
     * that its orders and positions of the symbol (null: any) changed.
     */
    public void changed(String prefix, String uid, String symbol) {
        JSONArray symbols = new JSONArray();
        if (symbol != null && !symbol.isEmpty()) {
            symbols.add(symbol);
        }
        publish(prefix + "-order_change_symbols", symbols, uid);
        publish(prefix + "-pos_change_symbols", symbols, uid);
    }

    public void serve(final Socket socket) {
        try {
            BufferedSource source = Okio.buffer(Okio.source(socket));
            BufferedSink sink = Okio.buffer(Okio.sink(socket));
            String requestLine = source.readUtf8LineStrict();
            Map<String, String> headers = new HashMap<>();
            String line;
            while (!(line = source.readUtf8LineStrict()).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String[] parts = requestLine.split(" ");
            String path = parts.length > 1 ? parts[1] : "";
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf('?'));
            }
            String key = headers.get("sec-websocket-key");
            // Unlike a handshake per RFC 6455, only the path, the Upgrade header and the presence
            // of the key are checked. The Connection and Sec-WebSocket-Version headers are not
            // checked, and no subprotocol or extension is ever agreed, so frames always go
            // uncompressed.
            if (!PATH.equals(path) || !"websocket".equalsIgnoreCase(headers.get("upgrade")) || key == null) {
                sink.writeUtf8("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
                sink.flush();
                socket.close();
                return;
            }
            String accept = ByteString.encodeUtf8(key + ACCEPT_GUID).sha1().base64();
            sink.writeUtf8("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n");
            sink.flush();

            Session session = new Session();
            session.connection = socket;
            // the app may send its session token with the upgrade
            session.user = server.state.session(headers.get("x-ws-token"));
            Request request = new Request.Builder().url("http://127.0.0.1:" + port() + PATH).build();
            // A ping interval of 0 means this server never sends pings of its own; a text "ping"
            // gets a text "pong" from onMessage.
            RealWebSocket webSocket = new RealWebSocket(request, session, new SecureRandom(), 0);
            session.socket = webSocket;
            webSocket.initReaderAndWriter("exchange-stub-ws", new RealWebSocket.Streams(false, source, sink) {
                @Override
                public void close() throws IOException {
                    socket.close();
                }
            });
            sessions.add(session);
            try {
                webSocket.loopReader();
            } catch (IOException e) {
                webSocket.failWebSocket(e, null);
            } finally {
                sessions.remove(session);
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
