/*
 * Holds deposit and withdrawal tip texts for one chain, tagged by chain_display_code and
 * w_coin_code; getters return exactly what was set, or null when absent.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 充值体现的备注描述信息
 *
 */
public class AssetTipData implements Serializable {

    /**
     * recharge_tip serves the deposit side and withdraw_tip the withdrawal side; both are
     * independent and either can be null.
     */
    private String recharge_tip;
    private String chain_display_code;
    private String withdraw_tip;
    private String w_coin_code;

    public String getRecharge_tip() {
        return recharge_tip;
    }

    public void setRecharge_tip(String recharge_tip) {
        this.recharge_tip = recharge_tip;
    }

    public String getChain_display_code() {
        return chain_display_code;
    }

    public void setChain_display_code(String chain_display_code) {
        this.chain_display_code = chain_display_code;
    }

    public String getWithdraw_tip() {
        return withdraw_tip;
    }

    public void setWithdraw_tip(String withdraw_tip) {
        this.withdraw_tip = withdraw_tip;
    }

    public String getW_coin_code() {
        return w_coin_code;
    }

    public void setW_coin_code(String w_coin_code) {
        this.w_coin_code = w_coin_code;
    }
}
