/*
 * Unchecked, so reading methods can throw it without a throws clause.
 */
package com.zentatix.net.http.exceptions;

/**
 * Locally stored data that could not be read.
 */
public class LocalDataException extends RuntimeException {

    public LocalDataException(String message) {
        super(message);
    }
}
