/*
 * Holds real-name verification details and a verifyflag string from which four status checks are
 * derived. Each check compares verifyflag with one literal using TextUtils.equals. So at most one
 * check is true, and a null or unrecognised flag makes all four false.
 */
package com.zentatix.android.account.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 实名制信息
 */
public class CertificationData implements Serializable {
    /**
     * verifyflag
     * 状态(1=认证成功,0=审核中)
     */
    private String country;
    private String deny_reason;//": "拒绝原因",
    private String idcard;//": "证件号码",
    private String realname;//": "姓名",
    private String region_code;//": "区域编号"
    /**
     * Kept as a string; the status methods compare it with literals and never parse it as a
     * number.
     */
    private String verifyflag;

    /**
     * Exact text match: "1" passes, but "01" or " 1" does not.
     */
    public boolean authSuccess() {
        return TextUtils.equals("1", verifyflag);
    }

    /**
     * verifyflag
     * 状态(-1=审核失败,0=审核中,1=认证成功,-2=未认证)
     */
    public boolean fail() {
        // Null-safe: TextUtils.equals returns false when verifyflag is null.
        return TextUtils.equals("-1", verifyflag);
    }

    public String getCountry() {
        return country;
    }

    public String getDeny_reason() {
        return deny_reason;
    }


    public String getIdcard() {
        return idcard;
    }

    public String getRealname() {
        return realname;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getVerifyflag() {
        return verifyflag;
    }

    /**
     * True only for exactly "0".
     */
    public boolean inprogress() {
        return TextUtils.equals("0", verifyflag);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeny_reason(String deny_reason) {
        this.deny_reason = deny_reason;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public void setVerifyflag(String verifyflag) {
        this.verifyflag = verifyflag;
    }

    /**
     * True only for exactly "-2"; a null flag is not treated as unverified.
     */
    public boolean unauth() {
        return TextUtils.equals("-2", verifyflag);
    }
}
