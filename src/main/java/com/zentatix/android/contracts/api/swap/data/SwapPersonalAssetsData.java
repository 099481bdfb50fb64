/*
 * Serializable snapshot of a user's swap account. It holds equity, spot and swap totals, open
 * profit, per-asset balances, open positions, transfer options, margin-sell and payable entries,
 * and the mixed-margin settings. Besides plain accessors it offers two derived reads. getAvailable
 * finds one asset's available amount in asset_items, and getMixed_margin_mode maps the stored mode
 * to a 0/1 flag. ISwapService.getPersonalAssets emits instances of this type.
 */
package com.zentatix.android.contracts.api.swap.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SwapPersonalAssetsData implements Serializable {
    private String account_equity;

    private List<SwapAssetBalanceData> asset_items;

    private String asset_spot_total;

    private String asset_swap_total;

    private SwapAssetBalanceData margin_sell;

    private int mixed_margin_mode;

    private List<String> mixed_supported_margin_assets;

    private String open_profit;

    private List<SwapAccountPositionData> open_volumes;

    private SwapAssetBalanceData payable_load;
    /**
     * Each entry pairs a market value with its asset list; see SwapAccountTransferData for the
     * named market values.
     */
    private List<SwapAccountTransferData> transfer_options;

    /**
     * Scans asset_items in order and returns the available value of the first entry whose asset
     * code equals assetCode. The comparison uses TextUtils.equals, so two nulls also match. A null
     * list or no match returns "0". For example, with items [BTC available "1.5", USDT available
     * "20"], code "USDT" returns "20" and code "ETH" returns "0".
     */
    private String getAvailableBalance(String assetCode) {
        String balance = "0";
        if (this.asset_items != null) {
            int index = 0;
            while (index < this.asset_items.size()) {
                SwapAssetBalanceData data = this.asset_items.get(index);
                if (TextUtils.equals(assetCode, data.getAsset_code())) {
                    balance = data.getAvailable();
                    return balance;
                }
                index++;
            }
        }
        return balance;
    }

    public String getAccount_equity() {
        return account_equity;
    }

    public List<SwapAssetBalanceData> getAsset_items() {
        return asset_items;
    }

    public String getAsset_spot_total() {
        return asset_spot_total;
    }

    public String getAsset_swap_total() {
        return asset_swap_total;
    }

    /**
     * Public entry point to the private lookup, so the "0" default for a missing asset applies
     * here too.
     */
    public String getAvailable(String code) {
        return getAvailableBalance(code);
    }

    public SwapAssetBalanceData getMargin_sell() {
        return margin_sell;
    }

    /**
     * Collapses the stored mode to a flag: only 2 maps to 1, and every other value, including the
     * default 0, maps to 0. setMixed_margin_mode stores the raw value, so a read does not echo the
     * write. Setting 2 reads back as 1, and setting 1 reads back as 0.
     */
    public int getMixed_margin_mode() {
        int ret = 0;
        if (mixed_margin_mode == 2) {
            ret = 1;
        }
        return ret;
    }

    public List<String> getMixed_supported_margin_assets() {
        return mixed_supported_margin_assets;
    }

    public String getOpen_profit() {
        return open_profit;
    }

    public List<SwapAccountPositionData> getOpen_volumes() {
        return open_volumes;
    }

    public SwapAssetBalanceData getPayable_load() {
        return payable_load;
    }

    public List<SwapAccountTransferData> getTransfer_options() {
        return transfer_options;
    }

    public void setAccount_equity(String account_equity) {
        this.account_equity = account_equity;
    }

    public void setAsset_items(List<SwapAssetBalanceData> asset_items) {
        this.asset_items = asset_items;
    }

    public void setAsset_spot_total(String asset_spot_total) {
        this.asset_spot_total = asset_spot_total;
    }

    public void setAsset_swap_total(String asset_swap_total) {
        this.asset_swap_total = asset_swap_total;
    }

    public void setMargin_sell(SwapAssetBalanceData margin_sell) {
        this.margin_sell = margin_sell;
    }

    /**
     * Stores the raw mode unchanged; only the getter applies the 2-to-1 mapping.
     */
    public void setMixed_margin_mode(int mixed_margin_mode) {
        this.mixed_margin_mode = mixed_margin_mode;
    }

    public void setMixed_supported_margin_assets(List<String> mixed_supported_margin_assets) {
        this.mixed_supported_margin_assets = mixed_supported_margin_assets;
    }

    public void setOpen_profit(String open_profit) {
        this.open_profit = open_profit;
    }

    public void setOpen_volumes(List<SwapAccountPositionData> open_volumes) {
        this.open_volumes = open_volumes;
    }

    public void setPayable_load(SwapAssetBalanceData payable_load) {
        this.payable_load = payable_load;
    }

    public void setTransfer_options(List<SwapAccountTransferData> transfer_options) {
        this.transfer_options = transfer_options;
    }
}
