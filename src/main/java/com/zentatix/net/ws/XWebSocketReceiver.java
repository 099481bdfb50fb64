/*
 * A generic holder with public fields; T is the payload type the frame was parsed into.
 */
package com.zentatix.net.ws;

/**
 * Result of parsing one pushed frame. The dispatcher hands data on only when error is 0 and data
 * is not null.
 */
public class XWebSocketReceiver<T> {
    public int error;
    public String message;
    public T data;
}
