/*
 * Carries three income totals as Strings: an overall gain, a lock gain and a trade gain.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class MiningIncomeData implements Serializable {
    /**
     * Nothing here ties gain_volume to the other two, such as checking that it is their sum; each
     * value is stored exactly as set.
     */
    private String gain_volume;
    private String lock_gain_volume;
    private String trade_gain_volume;

    public String getGain_volume() {
        return this.gain_volume;
    }

    public String getLock_gain_volume() {
        return this.lock_gain_volume;
    }

    public String getTrade_gain_volume() {
        return this.trade_gain_volume;
    }

    public void setGain_volume(String gain_volume) {
        this.gain_volume = gain_volume;
    }

    public void setLock_gain_volume(String lock_gain_volume) {
        this.lock_gain_volume = lock_gain_volume;
    }

    public void setTrade_gain_volume(String trade_gain_volume) {
        this.trade_gain_volume = trade_gain_volume;
    }
}
