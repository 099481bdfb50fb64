/*
 * Immutable carrier for the client, raw payload and subscription id that MessageDispatcher hands
 * to callbacks.
 */
package app.websocket;

/**
 * [订阅消息用实体类]
 */
public final class MessageArgs {
    public final WebSocketClient client;
    public final String message;
    public final String key;

    public MessageArgs(WebSocketClient client, String message, String key) {
        this.client = client;
        this.message = message;
        this.key = key;
    }
}
