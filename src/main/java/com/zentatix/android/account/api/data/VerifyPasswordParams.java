/*
 * Bundles the inputs for one password check: an integer from value, the fund password, and mobile,
 * email and google verification codes. Nothing is validated here. Strings left unset stay null and
 * from stays 0, so callers must fill in whatever the check needs.
 */
package com.zentatix.android.account.api.data;

import java.io.Serializable;

public class VerifyPasswordParams implements Serializable {

    private int from;
    private String fundPwd;
    private String mobileCode;
    private String emailCode;
    private String googleCode;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFundPwd() {
        return fundPwd;
    }

    public void setFundPwd(String fundPwd) {
        this.fundPwd = fundPwd;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }
}
