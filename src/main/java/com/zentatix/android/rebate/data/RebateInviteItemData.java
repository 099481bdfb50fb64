/*
 * Carries one invitation code with its name, share link and registration limit and count. It also
 * holds inviter and invitee ratios for the contract, option and spot kinds, plus per-currency
 * rebate totals. Every value is kept as a string or a list, and no field has a default, so an
 * unset value is null.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;
import java.util.List;

public class RebateInviteItemData implements Serializable {
    private String code_name;

    private String invitation_code;

    /**
     * Invitee ratios pair with the inviter_* fields below, one ratio for each of contract, option
     * and spot trading.
     */
    private String invitee_contract_ratio;

    private String invitee_option_ratio;

    private String invitee_spot_ratio;

    private String inviter_contract_ratio;

    private String inviter_option_ratio;

    private String inviter_spot_ratio;

    /**
     * reg_limit and reg_nums are strings with no default, unlike RebateListData.reg_nums, which
     * starts at "0", so callers must allow for null here.
     */
    private String reg_limit;

    private String reg_nums;

    private String share_link;

    /**
     * Each entry pairs a rebate currency with its total as a RebateStatisticsData.
     */
    private List<RebateStatisticsData> rebate_statistics;

    public String getCode_name() {
        return code_name;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getInvitee_contract_ratio() {
        return invitee_contract_ratio;
    }

    public String getInvitee_option_ratio() {
        return invitee_option_ratio;
    }

    public String getInvitee_spot_ratio() {
        return invitee_spot_ratio;
    }

    public String getInviter_contract_ratio() {
        return inviter_contract_ratio;
    }

    public String getInviter_option_ratio() {
        return inviter_option_ratio;
    }

    public String getInviter_spot_ratio() {
        return inviter_spot_ratio;
    }

    public List<RebateStatisticsData> getRebate_statistics() {
        return rebate_statistics;
    }

    public String getReg_limit() {
        return reg_limit;
    }

    public String getReg_nums() {
        return reg_nums;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setInvitee_contract_ratio(String invitee_contract_ratio) {
        this.invitee_contract_ratio = invitee_contract_ratio;
    }

    public void setInvitee_option_ratio(String invitee_option_ratio) {
        this.invitee_option_ratio = invitee_option_ratio;
    }

    public void setInvitee_spot_ratio(String invitee_spot_ratio) {
        this.invitee_spot_ratio = invitee_spot_ratio;
    }

    public void setInviter_contract_ratio(String inviter_contract_ratio) {
        this.inviter_contract_ratio = inviter_contract_ratio;
    }

    public void setInviter_option_ratio(String inviter_option_ratio) {
        this.inviter_option_ratio = inviter_option_ratio;
    }

    public void setInviter_spot_ratio(String inviter_spot_ratio) {
        this.inviter_spot_ratio = inviter_spot_ratio;
    }

    public void setRebate_statistics(List<RebateStatisticsData> rebate_statistics) {
        this.rebate_statistics = rebate_statistics;
    }

    public void setReg_limit(String reg_limit) {
        this.reg_limit = reg_limit;
    }

    public void setReg_nums(String reg_nums) {
        this.reg_nums = reg_nums;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
