/*
 * Plain value object for a bridge reply; its status codes are inlined as numbers in the result
 * script.
 */
package com.support.jsbridge;

/**
 * The answer a plugin sends to the page: a status, a message and whether the callback stays open
 * for more results.
 */
public class PluginResult {
    public static final int OK = 0;
    public static final int CLASS_NOT_FOUND = 1;
    public static final int INVALID_ACTION = 2;
    public static final int JSON_EXCEPTION = 3;
    public static final int ERROR = 4;

    public int status;
    public String message;
    /**
     * Defaults to false, so a result closes its callback unless this is set true.
     */
    public boolean keepCallback;

    public PluginResult(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
