/*
 * Websocket payload carrying action, type, authorization and uuid strings. It is built either with
 * the four-argument constructor or by chaining setters from newInstance, and each setter returns
 * the same object.
 */
package com.zentatix.android.market.api2.subscribe.wrapper;

import com.zentatix.net.ws.XWebSocketData;

public class WsAuthData extends XWebSocketData {

    private String action;
    private String type;
    private String authorization;
    private String uuid;

    public WsAuthData() {
    }

    public static WsAuthData newInstance() {
        return new WsAuthData();
    }

    public String getAction() {
        return action;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returning this lets a payload be assembled in one expression, for example
     * newInstance().setAction(a).setType(t).setUuid(u).
     */
    public WsAuthData setAction(String action) {
        this.action = action;
        return this;
    }

    public WsAuthData setAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    public WsAuthData setType(String type) {
        this.type = type;
        return this;
    }

    public WsAuthData setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Argument order is action, type, authorization, uuid. Swapping two of the strings still
     * compiles but fills the wrong fields.
     */
    public WsAuthData(String action, String type, String authorization, String uuid) {
        this.action = action;
        this.type = type;
        this.authorization = authorization;
        this.uuid = uuid;
    }
}
