/*
 * Keeps one pass flag for each check when changing the login password: mobile, email and Google
 * codes plus last_pwd and new_pwd. Every flag starts true, and isAllTrue is the AND of all five.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 修改登录密码
 */
public class ModifyLoginPwdResult implements Serializable {
    private boolean mobile = true;
    private boolean email = true;
    private boolean google = true;
    private boolean last_pwd = true;
    private boolean new_pwd = true;

    public ModifyLoginPwdResult() {
    }

    public boolean isAllTrue() {
        // One false flag is enough: setLast_pwd(false) alone turns the result false.
        return mobile && email && google && last_pwd && new_pwd;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isGoogle() {
        return google;
    }

    public boolean isLast_pwd() {
        return last_pwd;
    }

    public boolean isMobile() {
        return mobile;
    }

    public boolean isNew_pwd() {
        return new_pwd;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setLast_pwd(boolean last_pwd) {
        this.last_pwd = last_pwd;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setNew_pwd(boolean new_pwd) {
        this.new_pwd = new_pwd;
    }
}
