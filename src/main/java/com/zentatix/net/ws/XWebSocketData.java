package com.zentatix.net.ws;

import java.io.Serializable;

/**
 * Base of every frame the app sends over the websocket (subscriptions, auth). The sender writes
 * the subclass out with fastjson, so the subclass getters make up the frame.
 */
public class XWebSocketData implements Serializable {
}
