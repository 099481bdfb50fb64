/*
 * Holds an offering's event start and end times and a platform coin price, all as Strings with
 * plain accessors.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class IeoOfferingConfigData implements Serializable {
    /**
     * The times are Strings here, unlike the long times in SessionItemData, so the caller must
     * parse them before comparing.
     */
    private String event_end_time;
    private String event_start_time;
    private String plat_coin_price;

    public String getEvent_end_time() {
        return this.event_end_time;
    }

    public String getEvent_start_time() {
        return this.event_start_time;
    }

    public String getPlat_coin_price() {
        return this.plat_coin_price;
    }

    public void setEvent_end_time(String event_end_time) {
        this.event_end_time = event_end_time;
    }

    public void setEvent_start_time(String event_start_time) {
        this.event_start_time = event_start_time;
    }

    public void setPlat_coin_price(String plat_coin_price) {
        this.plat_coin_price = plat_coin_price;
    }
}
