/*
 * Keeps one pass flag for each check when setting a fund password: mobile, email and Google codes
 * plus trade_pwd and new_trade_pwd. All flags start true, so a new instance passes.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 设置资金密码 返回提示信息
 */
public class PasswordResult implements Serializable {

    private boolean mobile = true;
    private boolean email = true;
    private boolean google = true;
    private boolean trade_pwd = true;
    private boolean new_trade_pwd = true;

    public PasswordResult() {
    }

    public boolean isAllTrue() {
        // The AND of all five flags: it stays true only while no setter has stored false; for
        // example, setTrade_pwd(false) makes it false.
        return mobile && email && google && trade_pwd && new_trade_pwd;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isGoogle() {
        return google;
    }

    public boolean isMobile() {
        return mobile;
    }

    public boolean isNew_trade_pwd() {
        return new_trade_pwd;
    }

    public boolean isTrade_pwd() {
        return trade_pwd;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setNew_trade_pwd(boolean new_trade_pwd) {
        this.new_trade_pwd = new_trade_pwd;
    }

    public void setTrade_pwd(boolean trade_pwd) {
        this.trade_pwd = trade_pwd;
    }
}
