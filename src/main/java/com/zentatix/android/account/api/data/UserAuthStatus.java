/*
 * Six boolean flags describing the account's security set-up: identity verification, google_auth,
 * email, mobile, gesture password and trade password. Each defaults to false, so a value that is
 * never set reads as not enabled. The class holds no logic beyond getters and setters.
 */
package com.zentatix.android.account.api.data;

import java.io.Serializable;

public class UserAuthStatus implements Serializable {
  private boolean identity_verified;
  private boolean google_auth;
  private boolean email;
  private boolean mobile;
  private boolean gesture_pwd;
  private boolean trade_pwd;

  public boolean isIdentity_verified() {
    return identity_verified;
  }

  public void setIdentity_verified(boolean identity_verified) {
    this.identity_verified = identity_verified;
  }

  public boolean isGoogle_auth() {
    return google_auth;
  }

  public void setGoogle_auth(boolean google_auth) {
    this.google_auth = google_auth;
  }

  public boolean isEmail() {
    return email;
  }

  public void setEmail(boolean email) {
    this.email = email;
  }

  public boolean isMobile() {
    return mobile;
  }

  public void setMobile(boolean mobile) {
    this.mobile = mobile;
  }

  public boolean isGesture_pwd() {
    return gesture_pwd;
  }

  public void setGesture_pwd(boolean gesture_pwd) {
    this.gesture_pwd = gesture_pwd;
  }

  public boolean isTrade_pwd() {
    return trade_pwd;
  }

  public void setTrade_pwd(boolean trade_pwd) {
    this.trade_pwd = trade_pwd;
  }
}
