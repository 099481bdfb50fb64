package app.websocket.listener;

import app.websocket.SocketResult;

import okhttp3.Request;

/**
 * [监听对象]
 */
public interface SocketListener {

    /**
     * 发送回调
     */
    void onSend(Request request, long duration);

    /**
     * 关闭回调
     *
     * @param socketResult result
     */
    void onClose(SocketResult socketResult);

    /**
     * 断开连接回调
     */
    void onFailure(SocketResult result);

}
