/*
 * A checked IOException that keeps the parse failure as its cause, so the parser's stack trace
 * stays reachable.
 */
package com.zentatix.net.http.exceptions;

import java.io.IOException;

/**
 * An answer that could not be parsed into the type the API method returns.
 */
public class TransformException extends IOException {

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }
}
