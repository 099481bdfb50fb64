/*
 * Serializable balance of one asset in the swap account. It holds the code, id and icon, the
 * available, frozen, balance and total amounts, the position margin, a precision and a last-data
 * flag. Amounts are strings, and precision is an int that defaults to 0 when never set.
 */
package com.zentatix.android.contracts.api.swap.data;

import java.io.Serializable;

public class SwapAssetBalanceData implements Serializable {
    private String asset_code;
    private String asset_icon;
    private String asset_id;
    private String available;
    private String balance;
    private String frozen;
    /**
     * The field is named isLastData, but its accessors are isLastData() and setLastData, so
     * JavaBeans-style tools expose a property named lastData.
     */
    private boolean isLastData;
    private String position_margin;
    private int precision;
    private String total;

    /**
     * SwapPersonalAssetsData.getAvailable matches entries on this code. An entry with a different
     * or missing code is never found by that lookup.
     */
    public String getAsset_code() {
        return asset_code;
    }

    public String getAsset_icon() {
        return asset_icon;
    }

    public String getAsset_id() {
        return asset_id;
    }

    /**
     * This value is what SwapPersonalAssetsData.getAvailable returns for a matching asset. If it
     * is null there, the lookup returns null rather than "0".
     */
    public String getAvailable() {
        return available;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getPosition_margin() {
        return position_margin;
    }

    public int getPrecision() {
        return precision;
    }

    public String getTotal() {
        return total;
    }

    public boolean isLastData() {
        return isLastData;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setAsset_icon(String asset_icon) {
        this.asset_icon = asset_icon;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setLastData(boolean lastData) {
        isLastData = lastData;
    }

    public void setPosition_margin(String position_margin) {
        this.position_margin = position_margin;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
