/*
 * Holds three lists of MarketGroupData, for spot, swap and options; each stays null until its
 * setter is called.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;
import java.util.List;

public class MarketGroupMaps implements Serializable {
    private List<MarketGroupData> spot;// 现货
    /**
     * Unlike spot and options, swap carries no inline label.
     */
    private List<MarketGroupData> swap;
    private List<MarketGroupData> options;// 期权

    public List<MarketGroupData> getOptions() {
        return options;
    }

    public List<MarketGroupData> getSpot() {
        return spot;
    }

    public List<MarketGroupData> getSwap() {
        return swap;
    }

    public void setOptions(List<MarketGroupData> options) {
        this.options = options;
    }

    public void setSpot(List<MarketGroupData> spot) {
        this.spot = spot;
    }

    public void setSwap(List<MarketGroupData> swap) {
        this.swap = swap;
    }
}
