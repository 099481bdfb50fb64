/*
 * Serializable record of an identity verification: the holder's name, ID card type and number,
 * three picture references, region and creation time, plus a verifyflag status string. Four
 * predicates read that flag: "1" means success, "-1" failure, "-2" not yet verified and "0" in
 * progress. Each compares against a different literal, so at most one can be true. Any other
 * value, including null, makes all four false.
 */
package com.zentatix.android.account.api.data;

import android.text.TextUtils;

import java.io.Serializable;

public class IdentityInfo implements Serializable {
  private String verifyflag;
  private String realname;
  private String idcard_type;
  private String idcard;
  private String pic1;
  private String pic2;
  private String pic3;
  private String region_code;
  private String created_at;

  public boolean authSuccess() {
    // TextUtils.equals handles null, so a missing flag yields false instead of throwing.
    return TextUtils.equals("1", verifyflag);
  }

  public boolean fail() {
    return TextUtils.equals("-1", verifyflag);
  }

  public boolean unauth() {
    return TextUtils.equals("-2", verifyflag);
  }

  public boolean inprogress() {
    return TextUtils.equals("0", verifyflag);
  }

  public String getVerifyflag() {
    return verifyflag;
  }

  public void setVerifyflag(String verifyflag) {
    this.verifyflag = verifyflag;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getIdcard_type() {
    return idcard_type;
  }

  public void setIdcard_type(String idcard_type) {
    this.idcard_type = idcard_type;
  }

  public String getIdcard() {
    return idcard;
  }

  public void setIdcard(String idcard) {
    this.idcard = idcard;
  }

  public String getPic1() {
    return pic1;
  }

  public void setPic1(String pic1) {
    this.pic1 = pic1;
  }

  public String getPic2() {
    return pic2;
  }

  public void setPic2(String pic2) {
    this.pic2 = pic2;
  }

  public String getPic3() {
    return pic3;
  }

  public void setPic3(String pic3) {
    this.pic3 = pic3;
  }

  public String getRegion_code() {
    return region_code;
  }

  public void setRegion_code(String region_code) {
    this.region_code = region_code;
  }

  public String getCreated_at() {
    return created_at;
  }

  public void setCreated_at(String created_at) {
    this.created_at = created_at;
  }
}
