/*
 * Holds a single flag; an instance whose flag was never set reads as not valid, because a boolean
 * field defaults to false.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * Answer of an address, memo or account check: whether it is valid.
 */
public class CheckData implements Serializable {

    private boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
