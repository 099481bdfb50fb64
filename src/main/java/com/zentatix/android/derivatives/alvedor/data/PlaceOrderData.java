/*
 * Carries the inputs of an order to place, namely symbol, price, volume, direction and both asset
 * names, and can travel both as a Java Serializable and as an Android Parcelable. writeToParcel
 * and the Parcel constructor must keep the same six-string order. CREATOR lets the framework
 * rebuild instances through that constructor.
 */
package com.zentatix.android.derivatives.alvedor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class PlaceOrderData implements Serializable, Parcelable {

    private String symbol, price, volume, direction, baseAsset, quoteAsset;

    public PlaceOrderData() {
    }

    /**
     * Sets only direction; the other five fields stay null until their setters run.
     */
    public PlaceOrderData(String direction) {
        this.direction = direction;
    }

    public String getBaseAsset() {
        return baseAsset;
    }

    public String getDirection() {
        return direction;
    }

    public String getPrice() {
        return price;
    }

    public String getQuoteAsset() {
        return quoteAsset;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Returns true only when direction is exactly "buy"; null or different casing gives false.
     */
    public boolean isBuyDirection() {
        return TextUtils.equals(direction, "buy");
    }

    public void setBaseAsset(String baseAsset) {
        this.baseAsset = baseAsset;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuoteAsset(String quoteAsset) {
        this.quoteAsset = quoteAsset;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeString(this.price);
        dest.writeString(this.volume);
        dest.writeString(this.direction);
        dest.writeString(this.baseAsset);
        dest.writeString(this.quoteAsset);
    }

    /**
     * Reads the strings back in the same order that writeToParcel wrote them. Swapping any two
     * reads would put values into the wrong fields; for example, swapping the first two would put
     * the symbol into price.
     */
    public PlaceOrderData(Parcel in) {
        this.symbol = in.readString();
        this.price = in.readString();
        this.volume = in.readString();
        this.direction = in.readString();
        this.baseAsset = in.readString();
        this.quoteAsset = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild objects:
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array whose
     * entries start as null.
     */
    public static final Creator<PlaceOrderData> CREATOR = new Creator<PlaceOrderData>() {
        @Override
        public PlaceOrderData createFromParcel(Parcel source) {
            return new PlaceOrderData(source);
        }

        @Override
        public PlaceOrderData[] newArray(int size) {
            return new PlaceOrderData[size];
        }
    };
}
