/*
 * Serializable description of the withdrawal conditions for an asset. It holds amount limits as
 * strings, an enabled flag with a reason message, memo and precision rules, chain options and the
 * verification steps needed. The steps arrive as a list of strings in auth_required. getAuth turns
 * that list into an Auth object of four flags once and caches it in the auth field, which the
 * dialogs read to decide which code inputs to show.
 */
package com.zentatix.android.asset.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class WithdrawConditionData implements Serializable {
    /**
     * Four independent flags, one per verification method, all false by default.
     * AddAddressCheckPasswordDialog also builds one directly from the user's bound methods when
     * none is passed in.
     */
    public static class Auth implements Serializable {
        private boolean email;
        private boolean google;
        private boolean mobile;
        private boolean trade_pwd;

        public boolean isEmail() {
            return email;
        }

        public boolean isGoogle() {
            return google;
        }

        public boolean isMobile() {
            return mobile;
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

        public void setTrade_pwd(boolean trade_pwd) {
            this.trade_pwd = trade_pwd;
        }
    }

    /**
     * Raw step names. getAuth recognises only google, email, mobile and trade_pwd and ignores any
     * other entry.
     */
    private List<String> auth_required;
    private String day_max_amount;
    private String day_next_amount;
    private String day_remain_amount;
    private boolean enabled;
    private String max_amount;
    private String min_amount;
    private boolean memo_required;
    private String min_transfer_volume;
    private List<ChainData> chains;
    private int precision;

    private String disabled_reason_msg;
    private boolean trade_pwd_verified;

    /**
     * Cache for getAuth. It is not transient, so it is serialized with the object, and a
     * deserialized copy keeps any flags already built.
     */
    private Auth auth;

    /**
     * Builds the flags lazily on the first call: each recognised name sets its flag, and a
     * duplicate just sets it again. For example, [email, google] gives email and google true and
     * mobile and trade_pwd false. If auth_required is null and nothing was built yet, it returns
     * null. Once the flags are built, later setAuth_required calls do not change the result.
     */
    public Auth getAuth() {
        if (auth == null && auth_required != null) {
            auth = new Auth();
            for (String item : auth_required) {
                if (TextUtils.equals("google", item)) {
                    auth.setGoogle(true);
                } else if (TextUtils.equals("email", item)) {
                    auth.setEmail(true);
                } else if (TextUtils.equals("mobile", item)) {
                    auth.setMobile(true);
                } else if (TextUtils.equals("trade_pwd", item)) {
                    auth.setTrade_pwd(true);
                }
            }
        }
        return auth;
    }

    public List<String> getAuth_required() {
        return auth_required;
    }

    public List<ChainData> getChains() {
        return chains;
    }

    public String getDay_max_amount() {
        return day_max_amount;
    }

    public String getDay_next_amount() {
        return day_next_amount;
    }

    public String getDay_remain_amount() {
        return day_remain_amount;
    }

    public String getDisabled_reason_msg() {
        return disabled_reason_msg;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMin_transfer_volume() {
        return min_transfer_volume;
    }

    public int getPrecision() {
        return precision;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMemo_required() {
        return memo_required;
    }

    public boolean isTrade_pwd_verified() {
        return trade_pwd_verified;
    }

    /**
     * Replacing the list after getAuth has run leaves the cached Auth flags as they were.
     */
    public void setAuth_required(List<String> auth_required) {
        this.auth_required = auth_required;
    }

    public void setChains(List<ChainData> chains) {
        this.chains = chains;
    }

    public void setDay_max_amount(String day_max_amount) {
        this.day_max_amount = day_max_amount;
    }

    public void setDay_next_amount(String day_next_amount) {
        this.day_next_amount = day_next_amount;
    }

    public void setDay_remain_amount(String day_remain_amount) {
        this.day_remain_amount = day_remain_amount;
    }

    public void setDisabled_reason_msg(String disabled_reason_msg) {
        this.disabled_reason_msg = disabled_reason_msg;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public void setMemo_required(boolean memo_required) {
        this.memo_required = memo_required;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMin_transfer_volume(String min_transfer_volume) {
        this.min_transfer_volume = min_transfer_volume;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setTrade_pwd_verified(boolean trade_pwd_verified) {
        this.trade_pwd_verified = trade_pwd_verified;
    }
}
