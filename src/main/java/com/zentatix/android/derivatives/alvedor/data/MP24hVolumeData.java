/*
 * Wraps a single String volume_24 in a serializable bean; it stays null until setVolume_24 is
 * called.
 */
package com.zentatix.android.derivatives.alvedor.data;

import java.io.Serializable;

public class MP24hVolumeData implements Serializable {

    private String volume_24;

    public String getVolume_24() {
        return volume_24;
    }

    public void setVolume_24(String volume_24) {
        this.volume_24 = volume_24;
    }
}
