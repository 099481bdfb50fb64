/*
 * Describes one referral row: the referral id, fee discount, link, registration count and
 * deadline, rebate rate and a list of per-currency commissions. setBTCAndUSDT picks the BTC and
 * USDT entries out of that list into two fields, and SuperRebateAdapter reads those fields to
 * display them. Those fields stay null until that method runs, so it has to be called after
 * rebate_nums is filled.
 */
package com.zentatix.android.rebate.data;

import android.text.TextUtils;

import app.common.util.AppUtils;

import java.io.Serializable;
import java.util.List;

public class RebateListData implements Serializable {

    private String referral_id;

    private String fee_discount;

    private String link;

    /**
     * reg_nums and rebate_rate start as "0" so an unset value still shows a number, but passing
     * null to their setters replaces that default with null.
     */
    private String reg_nums = "0";

    private String reg_deadline;

    private String rebate_rate = "0";

    private List<RebateCommissionData> rebate_nums;
    /**
     * btc and usdt have no setters; they are only assigned by setBTCAndUSDT.
     */
    private RebateCommissionData btc;
    private RebateCommissionData usdt;

    public RebateCommissionData getBtc() {
        return btc;
    }

    public String getFee_discount() {
        return fee_discount;
    }

    public String getLink() {
        return link;
    }

    public List<RebateCommissionData> getRebate_nums() {
        return rebate_nums;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public String getReferral_id() {
        return referral_id;
    }

    public String getReg_deadline() {
        return reg_deadline;
    }

    public String getReg_nums() {
        return reg_nums;
    }

    public RebateCommissionData getUsdt() {
        return usdt;
    }

    /**
     * Matching is exact and case-sensitive, so "btc" is ignored, and symbols other than the two
     * are skipped. With a list of [BTC a, ETH b, BTC c], btc ends as c because later duplicates
     * overwrite earlier ones, and usdt keeps its previous value. Fields are never cleared, so a
     * second call after the list changes keeps old matches for symbols that are now absent.
     */
    public void setBTCAndUSDT() {
        if (AppUtils.isListNotEmpty(rebate_nums)) {
            for (RebateCommissionData data : rebate_nums) {
                if (TextUtils.equals(data.getSymbol(), "BTC")) {
                    btc = data;
                } else if (TextUtils.equals(data.getSymbol(), "USDT")) {
                    usdt = data;
                }
            }
        }
    }

    public void setFee_discount(String fee_discount) {
        this.fee_discount = fee_discount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRebate_nums(List<RebateCommissionData> rebate_nums) {
        this.rebate_nums = rebate_nums;
    }

    public void setRebate_rate(String rebate_rate) {
        this.rebate_rate = rebate_rate;
    }

    public void setReferral_id(String referral_id) {
        this.referral_id = referral_id;
    }

    public void setReg_deadline(String reg_deadline) {
        this.reg_deadline = reg_deadline;
    }

    public void setReg_nums(String reg_nums) {
        this.reg_nums = reg_nums;
    }
}
