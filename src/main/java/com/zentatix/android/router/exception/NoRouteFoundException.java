/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.zentatix.android.router.exception;

public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String message) {
        super(message);
    }
}
