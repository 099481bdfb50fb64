/*
 * Holds fields returned by login, plus a list of verification style names. The has...Verify
 * methods and isOther test that list for the fixed names "email", "google", "mobile" and "other".
 */
package com.zentatix.android.account.data;

import java.io.Serializable;
import java.util.List;

/**
 * 登录接口返回数据
 */
public class LoginData implements Serializable {
    private String bw_vhash;
    private String email;
    private String mobile;
    private boolean mobile_voice;
    /**
     * Matched with List.contains, so case matters: "Email" would not satisfy hasEmailVerify.
     */
    private List<String> verifystyle;

    public String getBw_vhash() {
        return bw_vhash;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getVerifystyle() {
        return verifystyle;
    }

    public boolean hasEmailVerify() {
        // A null list counts as having no styles, so each check returns false instead of throwing.
        return verifystyle != null && verifystyle.contains("email");
    }

    public boolean hasGoogleVerify() {
        return verifystyle != null && verifystyle.contains("google");
    }

    public boolean hasMobileVerify() {
        return verifystyle != null && verifystyle.contains("mobile");
    }

    public boolean isMobile_voice() {
        return mobile_voice;
    }

    public boolean isOther() {
        return verifystyle != null && verifystyle.contains("other");
    }

    public void setBw_vhash(String bw_vhash) {
        this.bw_vhash = bw_vhash;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_voice(boolean mobile_voice) {
        this.mobile_voice = mobile_voice;
    }

    public void setVerifystyle(List<String> verifystyle) {
        this.verifystyle = verifystyle;
    }
}
