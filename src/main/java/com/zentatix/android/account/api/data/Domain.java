/*
 * Describes one set of server addresses, named api, ws and m, together with an execTime number,
 * and can print them for logging. The two-argument constructor leaves m null and execTime at 0.
 */
package com.zentatix.android.account.api.data;

import app.util.StringHelper;

import java.io.Serializable;

public class Domain implements Serializable {

  private String api;
  private String ws;
  private String m;
  private long execTime;

  public Domain() {

  }

  public Domain(String api, String ws) {
    super();
    this.api = api;
    this.ws = ws;
  }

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

  public long getExecTime() {
    return execTime;
  }

  public void setExecTime(long execTime) {
    this.execTime = execTime;
  }

  @Override
  public String toString() {
    // Each StringHelper.append call adds a field value, then a quote, then the label of the next
    // field. Reordering these calls changes the printed layout.
    StringBuilder builder = StringHelper.newBuilder("Domain{api='");
    StringHelper.append(builder, api, '\'', ", ws='");
    StringHelper.append(builder, ws, '\'', ", m='");
    StringHelper.append(builder, m, '\'', ", execTime=");
    builder.append(execTime)
      .append('}');
    return builder.toString();
  }
}
