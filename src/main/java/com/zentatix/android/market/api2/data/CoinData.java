/*
 * Holds one symbol's market snapshot: the last trade, the 24-hour high, low, volume, amount and
 * previous value, and a converted display price. Most of these are decimal strings. Change amount
 * and change percent are not stored when values are set; each getter call computes them from trade
 * and prev_24 through CoinViewHelper. apply copies an incoming snapshot into this instance so one
 * object can be updated in place, and getMapId keys it by symbol for the MapEntryHandler contract.
 */
package com.zentatix.android.market.api2.data;

import android.text.TextUtils;

import app.market.chart.MapEntryHandler;
import app.market.ui.CoinViewHelper;

import java.io.Serializable;

public class CoinData implements Serializable, MapEntryHandler<CoinData> {

    /**
     * changeAmount and changePercent are written only by their getters, which cache the last
     * computed value here; nothing in this class reads them back.
     */
    private float changeAmount;
    private float changePercent;
    private String icon;
    private String symbol;
    private long time;
    private int state;
    /**
     * These string fields start as "0" rather than null, so a fresh instance already holds
     * number-like text, and isPrevPriceZero is true until prev_24 is set.
     */
    private String leverage = "0";
    public String type;
    private long sn;
    private String trade = "0";
    private String high_24 = "0";
    private String low_24 = "0";
    private String volume_24 = "0";
    private String amount_24 = "0";
    private String prev_24 = "0";
    private String cnyPrice = "0";

    /**
     * preTrade changes only through its own setter; apply does not copy it and toString does not
     * print it.
     */
    private String preTrade;

    public String getAmount_24() {
        return amount_24;
    }

    public float getChangeAmount() {
        // Recomputed on every call from the current trade and prev_24, so it follows any setter or
        // apply without extra bookkeeping.
        return changeAmount = CoinViewHelper.calcRate(this.trade, prev_24);
    }

    public float getChangePercent() {
        return changePercent = CoinViewHelper.calcChangeRate(this.trade, prev_24);
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getHigh_24() {
        return high_24;
    }

    public String getIcon() {
        return icon;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLow_24() {
        return low_24;
    }

    @Override
    public String getMapId() {
        return symbol;
    }

    public String getPreTrade() {
        return preTrade;
    }

    public String getPrev_24() {
        return prev_24;
    }

    public long getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTime() {
        return time;
    }

    public String getTrade() {
        return trade;
    }

    public String getType() {
        return type;
    }

    public String getVolume_24() {
        return volume_24;
    }

    /**
     * Compares literal text, so only exactly "0" matches; "0.0", "0.00" or null all count as
     * non-zero.
     */
    public boolean isPrevPriceZero() {
        return TextUtils.equals(prev_24, "0");
    }

    public void setAmount_24(String amount_24) {
        this.amount_24 = amount_24;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public void setHigh_24(String high_24) {
        this.high_24 = high_24;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLow_24(String low_24) {
        this.low_24 = low_24;
    }

    public void setPreTrade(String preTrade) {
        this.preTrade = preTrade;
    }

    public void setPrev_24(String prev_24) {
        this.prev_24 = prev_24;
    }

    public void setSn(long sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolume_24(String volume_24) {
        this.volume_24 = volume_24;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Coin{");
        builder.append("symbol='");
        builder.append(symbol).append('\'').append(", trade='");
        builder.append(trade).append('\'').append(", icon='");
        builder.append(icon).append('\'').append(", high_24=");
        builder.append(high_24);
        builder.append(", low_24=");
        builder.append(low_24);
        builder.append(", volume_24=");
        builder.append(volume_24);
        builder.append(", amount_24=");
        builder.append(amount_24);
        builder.append(", prev_24=");
        builder.append(prev_24);
        builder.append(", time=");
        builder.append(time);
        builder.append(", sn=");
        builder.append(sn);
        builder.append(", type='");
        builder.append(type).append('\'').append(", state=");
        builder.append(state);
        builder.append(", cnyPrice=");
        builder.append(cnyPrice);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void apply(CoinData source) {
        // A null source leaves every field unchanged.
        if (source == null) {
            return;
        }
        // icon, cnyPrice and preTrade are not copied and keep their current values; MarketData's
        // override recomputes cnyPrice after this copy.
        this.symbol = source.getSymbol();
        this.trade = source.getTrade();
        this.high_24 = source.getHigh_24();
        this.low_24 = source.getLow_24();
        this.volume_24 = source.getVolume_24();
        this.amount_24 = source.getAmount_24();
        this.prev_24 = source.getPrev_24();
        this.time = source.getTime();
        this.sn = source.getSn();
        this.type = source.getType();
        this.state = source.getState();
        this.leverage = source.getLeverage();
    }
}
