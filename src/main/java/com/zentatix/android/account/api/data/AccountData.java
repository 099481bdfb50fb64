/*
 * Holds the signed-in account as one serializable record: registration and contact details,
 * identifiers, an access token with its expiry value, roles, verification switches in
 * UserAuthStatus and the identity review in IdentityInfo. Two inner records hang off it, a QR code
 * and a set of account attributes. Attrs keeps nearly every switch as a raw string. Only three of
 * its getters interpret a value: the profit calculation mode, and two flags that count as on only
 * for exactly "1".
 */
package com.zentatix.android.account.api.data;

import android.text.TextUtils;

import java.io.Serializable;

public class AccountData implements Serializable {
  private String reg_country;
  private String reg_account;
  private String mobile;
  private String email;

  private String id;

  private String uid;
  private String access_token;
  private long expire_in;
  private int process;

  /**
   * The setter stores the caller's array and the getter returns that same array, so any change to
   * it shows up in this record.
   */
  private int[] roles;
  private UserAuthStatus auth;
  private IdentityInfo identityInfo;

  private String region_code;
  private QRCode qrCode;
  private Attrs attrs;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IdentityInfo getIdentityInfo() {
    return identityInfo;
  }

  public void setIdentityInfo(IdentityInfo identityInfo) {
    this.identityInfo = identityInfo;
  }

  public QRCode getQrCode() {
    return qrCode;
  }

  public void setQrCode(QRCode qrCode) {
    this.qrCode = qrCode;
  }

  public String getRegion_code() {
    return region_code;
  }

  public void setRegion_code(String region_code) {
    this.region_code = region_code;
  }

  public Attrs getAttrs() {
    return attrs;
  }

  public void setAttrs(Attrs attrs) {
    this.attrs = attrs;
  }

  public UserAuthStatus getAuth() {
    return auth;
  }

  public void setAuth(UserAuthStatus auth) {
    this.auth = auth;
  }

  /**
   * QRCode is an inner class, not a static one. Each instance is tied to an enclosing AccountData,
   * and serializing it also serializes that outer object.
   */
  public class QRCode implements Serializable {
    private String qr_content;
    private String url;
    private String secret;

    public String getQr_content() {
      return qr_content;
    }

    public void setQr_content(String qr_content) {
      this.qr_content = qr_content;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public String getSecret() {
      return secret;
    }

    public void setSecret(String secret) {
      this.secret = secret;
    }
  }

  /**
   * Attrs is also an inner class and so carries its enclosing AccountData. Apart from the three
   * interpreting getters, each switch is returned exactly as stored, for callers to compare.
   */
  public class Attrs implements Serializable {
    private String access_disabled;
    private int open_profit_calc_mode;
    private String deposit_disabled;
    private String fee_discount;
    private String login_disabled;
    private String order_disabled;

    // swap_protocol_enabled: "1" 表示开启
    private String swap_protocol_enabled;
    private String platform_fee_enabled;
    // swap_st_enabled: "1" 表示开启合约测试网
    private String swap_st_enabled;

    private String trade_disabled;
    private String user_grade;
    private String withdraw_disabled;

    // 未设置(0)时默认为 1
    public int getOpen_profit_calc_mode() {
      // A stored 2 returns 2; only 0 is replaced, so negative values pass through unchanged.
      return open_profit_calc_mode == 0 ? 1 : open_profit_calc_mode;
    }

    public void setOpen_profit_calc_mode(int open_profit_calc_mode) {
      this.open_profit_calc_mode = open_profit_calc_mode;
    }

    public boolean isOpenSwapProtocol() {
      // TextUtils.equals handles null, so a missing value reads as off. "true", "01" and " 1" also
      // read as off; only the exact string "1" counts as on.
      return TextUtils.equals("1", swap_protocol_enabled);
    }

    /**
     * The comparison works the same way as isOpenSwapProtocol: only exactly "1" returns true.
     */
    public boolean isEnableSwapTestNet() {
      return TextUtils.equals("1", swap_st_enabled);
    }

    public String getPlatform_fee_enabled() {
      return platform_fee_enabled;
    }

    public void setPlatform_fee_enabled(String platform_fee_enabled) {
      this.platform_fee_enabled = platform_fee_enabled;
    }

    public String getSwap_protocol_enabled() {
      return swap_protocol_enabled;
    }

    public void setSwap_protocol_enabled(String swap_protocol_enabled) {
      this.swap_protocol_enabled = swap_protocol_enabled;
    }

    public String getSwap_st_enabled() {
      return swap_st_enabled;
    }

    public void setSwap_st_enabled(String swap_st_enabled) {
      this.swap_st_enabled = swap_st_enabled;
    }

    public String getAccess_disabled() {
      return access_disabled;
    }

    public void setAccess_disabled(String access_disabled) {
      this.access_disabled = access_disabled;
    }

    public String getDeposit_disabled() {
      return deposit_disabled;
    }

    public void setDeposit_disabled(String deposit_disabled) {
      this.deposit_disabled = deposit_disabled;
    }

    public String getFee_discount() {
      return fee_discount;
    }

    public void setFee_discount(String fee_discount) {
      this.fee_discount = fee_discount;
    }

    public String getLogin_disabled() {
      return login_disabled;
    }

    public void setLogin_disabled(String login_disabled) {
      this.login_disabled = login_disabled;
    }

    public String getOrder_disabled() {
      return order_disabled;
    }

    public void setOrder_disabled(String order_disabled) {
      this.order_disabled = order_disabled;
    }

    public String getTrade_disabled() {
      return trade_disabled;
    }

    public void setTrade_disabled(String trade_disabled) {
      this.trade_disabled = trade_disabled;
    }

    public String getUser_grade() {
      return user_grade;
    }

    public void setUser_grade(String user_grade) {
      this.user_grade = user_grade;
    }

    /**
     * rc_flags is declared among the methods but is an ordinary field, stored and serialized like
     * the others.
     */
    private String rc_flags;

    public String getRc_flags() {
      return rc_flags;
    }

    public void setRc_flags(String rc_flags) {
      this.rc_flags = rc_flags;
    }

    public String getWithdraw_disabled() {
      return withdraw_disabled;
    }

    public void setWithdraw_disabled(String withdraw_disabled) {
      this.withdraw_disabled = withdraw_disabled;
    }
  }

  public String getReg_country() {
    return reg_country;
  }

  public void setReg_country(String reg_country) {
    this.reg_country = reg_country;
  }

  public String getReg_account() {
    return reg_account;
  }

  public void setReg_account(String reg_account) {
    this.reg_account = reg_account;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getAccess_token() {
    return access_token;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public long getExpire_in() {
    return expire_in;
  }

  public void setExpire_in(long expire_in) {
    this.expire_in = expire_in;
  }

  public int getProcess() {
    return process;
  }

  public void setProcess(int process) {
    this.process = process;
  }

  public int[] getRoles() {
    return roles;
  }

  public void setRoles(int[] roles) {
    this.roles = roles;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }
}
