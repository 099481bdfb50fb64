package app.websocket.listener;

/**
 * [消息处理标签]
 */
public interface MessageMarker {

}
