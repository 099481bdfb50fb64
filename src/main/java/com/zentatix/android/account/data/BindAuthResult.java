/*
 * Records whether each of three binding checks (mobile, email, Google) passed, and isAllTrue
 * combines them.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 绑定用户安全
 */
public class BindAuthResult implements Serializable {
    /**
     * All three flags start true, so a fresh instance passes isAllTrue.
     */
    private boolean mobile = true;
    private boolean email = true;
    private boolean google = true;

    public BindAuthResult() {
    }

    /**
     * True only when no flag is false; for example, setGoogle(false) alone makes it false.
     */
    public boolean isAllTrue() {
        return mobile && email && google;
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

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }
}
