/*
 * A checked IOException, so it travels wherever network I/O errors are declared.
 */
package com.zentatix.net.http.cache;

import java.io.IOException;

/**
 * A cache-only request found nothing cached under its key.
 */
public class NoCacheException extends IOException {

    public NoCacheException(String message) {
        super(message);
    }
}
