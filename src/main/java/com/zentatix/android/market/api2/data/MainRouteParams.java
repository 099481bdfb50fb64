/*
 * Carries the arguments for a route identified by an integer index: group id, symbol, direction,
 * an optional MarketData and a delay position. Base and quote assets are not passed in; they are
 * parsed lazily from the symbol on the first getter call that needs them. isValidParams accepts
 * either a symbol or a MarketData.
 */
package com.zentatix.android.market.api2.data;

import android.text.TextUtils;

import java.io.Serializable;

public class MainRouteParams implements Serializable {
    private String groupId;
    private String symbol;
    private String direction;
    private String baseAsset;
    private String quoteAsset;
    private MarketData marketData;
    private int index;
    private int delayPosition;

    public MainRouteParams(int index) {
        this.index = index;
    }

    /**
     * Splits on "/" first, then "_". For "BTC/USDT" the tokens are [BTC, USDT], so baseAsset
     * becomes "USDT" and quoteAsset becomes "BTC". A symbol with neither separator, or with fewer
     * than two tokens (such as "BTC/", since trailing empties are dropped), leaves both fields
     * unchanged. Tokens after the second are ignored.
     */
    private void splitSymbol(final String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            String[] tokens = null;
            if (symbol.contains("/")) {
                tokens = symbol.split("/");
            } else if (symbol.contains("_")) {
                tokens = symbol.split("_");
            }

            if (tokens != null && 2 <= tokens.length) {
                baseAsset = tokens[1];
                quoteAsset = tokens[0];
            }
        }
    }

    public String getBaseAsset() {
        // Parses only while baseAsset is empty. One successful split fills both fields, so it also
        // caches quoteAsset. Cached values are kept even if setSymbol later changes the symbol.
        if (TextUtils.isEmpty(baseAsset)) {
            if (!TextUtils.isEmpty(symbol)) {
                splitSymbol(symbol);
            }
        }
        return baseAsset;
    }

    public int getDelayPosition() {
        return delayPosition;
    }

    public String getDirection() {
        return direction;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getIndex() {
        return index;
    }

    public MarketData getMarketData() {
        return marketData;
    }

    public String getQuoteAsset() {
        if (TextUtils.isEmpty(quoteAsset)) {
            if (!TextUtils.isEmpty(symbol)) {
                splitSymbol(symbol);
            }
        }
        return quoteAsset;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isIndex(int index) {
        return this.index == index;
    }

    public boolean isValidParams() {
        // True when symbol is non-empty or marketData is present; the other fields are not
        // checked.
        return !TextUtils.isEmpty(symbol) || marketData != null;
    }

    public void setDelayPosition(int delayPosition) {
        this.delayPosition = delayPosition;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMarketData(MarketData marketData) {
        this.marketData = marketData;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Parameter constructors.
     */
    public MainRouteParams(int index, String groupId, String symbol, String direction) {
        this.index = index;
        this.groupId = groupId;
        this.symbol = symbol;
        this.direction = direction;
    }

    public MainRouteParams(int index, String symbol) {
        this.index = index;
        this.symbol = symbol;
    }

    public MainRouteParams(int index, MarketData marketData) {
        this(index, marketData, null);
    }

    public MainRouteParams(int index, MarketData marketData, String direction) {
        this.index = index;
        // The symbol comes from marketData.getMapId(), which for MarketData returns its code.
        this.symbol = marketData != null ? marketData.getMapId() : null;
        this.marketData = marketData;
        this.direction = direction;
    }
}
