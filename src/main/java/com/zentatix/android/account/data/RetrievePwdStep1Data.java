/*
 * Holds an account string, a bw_ubash string and a nested AuthType with three verification flags.
 * isEmail, isGoogle and isMobile pass through to auth_type and return false when it is null, so
 * callers need no null check.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

public class RetrievePwdStep1Data implements Serializable {
    private String account;
    private AuthType auth_type;
    private String bw_ubash;

    public RetrievePwdStep1Data() {
    }

    public String getAccount() {
        return account;
    }

    public AuthType getAuth_type() {
        return auth_type;
    }

    public String getBw_ubash() {
        return bw_ubash;
    }

    public boolean isEmail() {
        // Null-safe: with no auth_type, each of the three checks returns false.
        return auth_type != null ? auth_type.isEmail() : false;
    }

    public boolean isGoogle() {
        return auth_type != null ? auth_type.isGoogle() : false;
    }

    public boolean isMobile() {
        return auth_type != null ? auth_type.isMobile() : false;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuth_type(AuthType auth_type) {
        this.auth_type = auth_type;
    }

    public void setBw_ubash(String bw_ubash) {
        this.bw_ubash = bw_ubash;
    }

    /**
     * An inner class, not static, so each AuthType holds a reference to its enclosing
     * RetrievePwdStep1Data. Java serialization of an AuthType also writes that enclosing object,
     * which is Serializable too. Its flags default to false.
     */
    public class AuthType implements Serializable {
        private boolean email;
        private boolean google;
        private boolean mobile;

        public AuthType() {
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
}
