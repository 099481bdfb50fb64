/*
 * Holds one 24-hour volume value as a string, with a getter and setter.
 */
package com.zentatix.android.derivatives.calrerex.data;

import java.io.Serializable;

// 24小时成交量
public class CalreRexVolume24Data implements Serializable {
    private String volume_24;

    public String getVolume_24() {
        return volume_24;
    }

    public void setVolume_24(String volume_24) {
        this.volume_24 = volume_24;
    }
}
