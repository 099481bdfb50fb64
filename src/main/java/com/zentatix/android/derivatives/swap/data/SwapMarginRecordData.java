/*
 * Describes one margin record: asset and symbol codes with their ids, a balance and a change kept
 * as strings, an integer operate_type and a long time. It has no logic, and each field is read and
 * written through a matching getter and setter.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapMarginRecordData implements Serializable {
    private String asset_code;
    private String asset_id;
    /**
     * Balance and change stay strings, so any arithmetic on them has to parse them first.
     */
    private String balance;
    private String change;
    /**
     * Defaults to 0 when never set, as does time. The code gives its values no meaning.
     */
    private int operate_type;
    private String symbol;
    private String symbol_id;
    private long time;

    public String getAsset_code() {
        return asset_code;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getBalance() {
        return balance;
    }

    public String getChange() {
        return change;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public long getTime() {
        return time;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
