/*
 * Collects the fields of an order to be placed: market, symbol, direction, open mode, order type,
 * a type name, and price, volume and trigger price as strings. Each constructor fills a different
 * subset and leaves the rest null, while price, volume and tri_price start at "0". The setters for
 * order type, price, symbol, trigger price and volume return this so they chain after a
 * constructor, e.g. new PlaceOrderParams(m, d, "limit").setPrice("1.5").setVolume("2").
 */
package com.zentatix.android.spot.data;

import android.text.TextUtils;

import java.io.Serializable;

public class PlaceOrderParams implements Serializable {

    private String market;
    private String direction;
    private String openMode;
    private String orderType;
    private String typeName;
    /**
     * Numeric inputs default to the string "0" rather than null, so a caller that never sets them
     * still reads a value.
     */
    private String price = "0";
    private String volume = "0";
    private String tri_price = "0";
    private String symbol;

    public PlaceOrderParams() {
    }

    /**
     * Leaves symbol, openMode and typeName null.
     */
    public PlaceOrderParams(String market, String direction, String orderType) {
        this.market = market;
        this.direction = direction;
        this.orderType = orderType;
    }

    /**
     * Same as the three-argument form plus typeName; symbol and openMode stay null.
     */
    public PlaceOrderParams(String market, String direction, String orderType, String typeName) {
        this.market = market;
        this.direction = direction;
        this.orderType = orderType;
        this.typeName = typeName;
    }

    /**
     * Symbol comes second here, between market and direction, unlike in the other constructors, so
     * argument order at call sites must follow this signature.
     */
    public PlaceOrderParams(String market, String symbol, String direction, String orderType, String openMode) {
        this.market = market;
        this.symbol = symbol;
        this.direction = direction;
        this.orderType = orderType;
        this.openMode = openMode;
    }

    public String getDirection() {
        return direction;
    }

    public String getMarket() {
        return market;
    }

    public String getOpenMode() {
        return openMode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrice() {
        return price;
    }

    public String getSymbol() { return symbol; }

    public String getTri_price() {
        return tri_price;
    }

    public String getTypeName() { return typeName; }

    public String getVolume() {
        return volume;
    }

    /**
     * TextUtils.equals treats a null on one side as unequal. A null order type therefore makes
     * both isLimitOrder and isMarketOrder false, as does any type other than "limit" or "market".
     */
    public boolean isLimitOrder() {
        return TextUtils.equals(orderType, "limit");
    }

    public boolean isMarketOrder() {
        return TextUtils.equals(orderType, "market");
    }

    /**
     * The direction, market, open mode and type name setters return void, so they cannot be
     * chained like the others.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOpenMode(String openMode) { this.openMode = openMode; }

    public PlaceOrderParams setOrderType(String order_type) {
        this.orderType = order_type;
        return this;
    }

    public PlaceOrderParams setPrice(String price) {
        this.price = price;
        return this;
    }

    public PlaceOrderParams setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public PlaceOrderParams setTri_price(String tri_price) {
        this.tri_price = tri_price;
        return this;
    }

    public void setTypeName(String typeName) { this.typeName = typeName; }

    public PlaceOrderParams setVolume(String volume) {
        this.volume = volume;
        return this;
    }
}
