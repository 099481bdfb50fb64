/*
 * An unchecked exception carrying only a message, with no cause or code.
 */
package com.zentatix.net.ws.exceptions;

/**
 * Reported to a callback when a frame is to be sent while no socket is open.
 */
public class WebSocktNullException extends RuntimeException {
    public WebSocktNullException(String message) {
        super(message);
    }
}
