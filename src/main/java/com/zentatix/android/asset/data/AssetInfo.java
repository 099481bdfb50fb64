/*
 * Holds a coin code with its quantity and total assets as strings. The no-argument form fills
 * these with ready-to-show defaults.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 资产信息
 *
 */
public class AssetInfo implements Serializable {
    private String  coin;     //币种
    private String  quantity; //数量
    private String totalAssets;    //总资产

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public AssetInfo(String coin, String quantity, String totalAssets) {
        this.coin = coin;
        this.quantity = quantity;
        this.totalAssets = totalAssets;
    }

    /**
     * Delegates to the full constructor, so an empty instance shows coin "USDT" with quantity and
     * total both "0" rather than nulls.
     */
    public AssetInfo() {
        this("USDT","0","0");
    }
}
