/*
 * A serializable holder for one asset's amount, discount and exchange price, together with the
 * currency it is exchanged into. All values are strings and are read and written through plain
 * getters and setters.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

/**
 * 追加保证金 划转实体
 */
public class SwapPositionMarginDetailData implements Serializable {

    private String discount;

    private String volume;

    /**
     * The only field with a default; the others stay null until their setters run, and
     * setBase_asset(null) removes this default.
     */
    private String base_asset = "USDT"; //兑换的币种

    private String asset_code;


    public String getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    private String exchange_price; //兑换价格


    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }


    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public String getDiscount() {
        return discount;
    }

    public String getVolume() {
        return volume;
    }


    public String getBase_asset() {
        return base_asset;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }
}
