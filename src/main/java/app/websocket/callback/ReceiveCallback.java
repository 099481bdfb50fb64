/*
 * Base for a subscription callback: the constructor reads the type argument T fixed by a subclass,
 * and parse uses that type to turn raw JSON text into a T with fastjson. MessageDispatcher calls
 * parse, then onReceive with the result's data.
 */
package app.websocket.callback;

import app.common.util.AppUtils;
import app.websocket.handler.ResponseHandler;

import com.alibaba.fastjson.JSON;
import com.zentatix.net.ws.XWebSocketReceiver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * [回调对象]
 */
public abstract class ReceiveCallback<T>  {
    public Type t;


    public ReceiveCallback() {
        AppUtils.logVerbose("XWebSocketReceiveCallback", "connstructor start time："+System.currentTimeMillis());
        Type gsc = getClass().getGenericSuperclass();
        // Needs a direct subclass that names its type argument, e.g. new
        // ReceiveCallback<List<Item>>() {}; otherwise the superclass is not a ParameterizedType
        // and the cast throws.
        this.t = ((ParameterizedType)gsc).getActualTypeArguments()[0];
        AppUtils.logVerbose("XWebSocketReceiveCallback", "connstructor end time："+System.currentTimeMillis());

    }

    /**
     * 协议解析
     *
     * @param socket 返回的消息
     * @return 解析结果
     */
    public XWebSocketReceiver<T> parse(String socket) {

        XWebSocketReceiver<T> receiver;
        // Generic types such as List<Item> and plain classes are parsed the same way, through
        // JSON.parseObject with t.
        if (t instanceof ParameterizedType) {


            receiver = new XWebSocketReceiver<>();
            receiver.data = JSON.parseObject(socket, t);

        } else {
            receiver = new XWebSocketReceiver<>();
            receiver.data = JSON.parseObject(socket, t);

        }
        return receiver;
    }


    /**
     * 数据解析错误
     *
     * @param handler
     * @param exception
     */
    public void onError(ResponseHandler handler, Exception exception) {
    }

    /**
     * @param key    当前订阅id
     * @param entity 订阅内容
     */
    public abstract void onReceive(String key, T entity);
}
