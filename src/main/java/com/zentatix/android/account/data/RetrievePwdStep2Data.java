/*
 * Keeps one pass flag for each check in this step: mobile, email and Google codes plus the
 * password. All four start true, and isAllTrue is their AND.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 找回密码,根据用户认证方式返回提示信息
 */
public class RetrievePwdStep2Data implements Serializable {
    private boolean mobile = true;
    private boolean email = true;
    private boolean google = true;
    private boolean password = true;

    public RetrievePwdStep2Data() {
    }

    public boolean isAllTrue() {
        // For example, setPassword(false) alone makes this false even while the three code flags
        // stay true.
        return mobile && email && google && password;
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

    public boolean isPassword() {
        return password;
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

    public void setPassword(boolean password) {
        this.password = password;
    }
}
