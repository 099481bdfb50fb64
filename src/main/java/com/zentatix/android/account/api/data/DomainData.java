/*
 * Plain serializable holder for one entry of AppConfigData's domain list: the api, ws and m
 * strings, without the execTime that Domain carries.
 */
package com.zentatix.android.account.api.data;

import java.io.Serializable;

public class DomainData implements Serializable {
  private String api;
  private String ws;
  private String m;

  public String getApi() {
    return api;
  }

  public void setApi(String api) {
    this.api = api;
  }

  public String getWs() {
    return ws;
  }

  public void setWs(String ws) {
    this.ws = ws;
  }

  public String getM() {
    return m;
  }

  public void setM(String m) {
    this.m = m;
  }
}
