/*
 * Holds one fee detail: an asset code with its volume, plus an exchange asset code and an exchange
 * price. All are kept as strings behind plain accessors.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapOrderTransFeeDetailsData implements Serializable {

    private String asset_code;
    private String asset_volume;
    /**
     * Defaults to "USDT", so the getter returns null only if a setter explicitly stores null.
     */
    private String exchange_asset_code="USDT";
    private String exchange_price;

    public String getAsset_code() {
        return asset_code;
    }

    public String getAsset_volume() {
        return asset_volume;
    }

    public String getExchange_asset_code() {
        return exchange_asset_code;
    }

    public String getExchange_price() {
        return exchange_price;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setAsset_volume(String asset_volume) {
        this.asset_volume = asset_volume;
    }

    public void setExchange_asset_code(String exchange_asset_code) {
        this.exchange_asset_code = exchange_asset_code;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }
}
