/*
 * Serializable transfer option: a market value paired with a list of SwapAssetBalanceData entries
 * for that market. Values 1 and 4 are named as SPOT_SWAP_MARKET and SWAP_SPOT_MARKET.
 * SwapPersonalAssetsData holds these in transfer_options.
 */
package com.zentatix.android.contracts.api.swap.data;

import java.io.Serializable;
import java.util.List;

public class SwapAccountTransferData implements Serializable {

    public static final int SPOT_SWAP_MARKET = 1;
    public static final int SWAP_SPOT_MARKET = 4;
    private int market;
    private List<SwapAssetBalanceData> options;

    public int getMarket() {
        return market;
    }

    public List<SwapAssetBalanceData> getOptions() {
        return options;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public void setOptions(List<SwapAssetBalanceData> options) {
        this.options = options;
    }
}
