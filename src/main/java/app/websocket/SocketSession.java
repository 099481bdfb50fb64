/*
 * Plain holder of connection parameters filled from a SessionBuilder; the constructor keeps the
 * builder's topics list and data object by reference.
 */
package app.websocket;

import com.zentatix.net.ws.XWebSocketData;

import java.util.List;

/**
 * [websocket基本参数信息]
 */
public class SocketSession {

    public List<String> topics;
    public String url;
    public boolean reconnect;
    public XWebSocketData data;

    public SocketSession(SessionBuilder builder) {
        // The builder's requestId is stored as url.
        url = builder.requestId;
        data = builder.data;
        topics = builder.topics;
        reconnect = builder.reconnect;
    }

    public static class SessionBuilder {

        public String requestId;
        public boolean secure;
        public XWebSocketData data;
        public List<String> topics;
        public boolean reconnect;

    }
}
