/*
 * Pairs a list of AssetBalanceData under pos with a balance map from string keys to string values;
 * neither is filled or checked here, so both may be null.
 */
package com.zentatix.android.asset.data;

import com.zentatix.android.asset.api.data.AssetBalanceData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OptionsAssetTotal implements Serializable {

    private List<AssetBalanceData> pos;
    private Map<String,String> balance;

    public List<AssetBalanceData> getPos() {
        return pos;
    }

    public void setPos(List<AssetBalanceData> pos) {
        this.pos = pos;
    }

    public Map<String, String> getBalance() {
        return balance;
    }

    public void setBalance(Map<String, String> balance) {
        this.balance = balance;
    }

}
