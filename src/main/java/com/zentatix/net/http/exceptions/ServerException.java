/*
 * A checked IOException that carries the server's status beside its message.
 */
package com.zentatix.net.http.exceptions;

import java.io.IOException;

/**
 * An answer whose status field is not 0: code is that status, the message its error text.
 */
public class ServerException extends IOException {

    public int code;

    /** The text shown to the user; the error handler may replace it with a friendlier one. */
    public String msg;

    /**
     * msg starts as the same text as getMessage, but only msg is public and can be changed.
     */
    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.msg = message;
    }
}
