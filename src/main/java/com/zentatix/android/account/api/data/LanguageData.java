/*
 * Holds one selectable language: language and country codes, a display name, and an enable flag
 * that LanguageAdapter shows as the row's check state.
 */
package com.zentatix.android.account.api.data;

import java.io.Serializable;

public class LanguageData implements Serializable {
  private String language;
  private String country;
  private String name;
  private boolean enable;

  /**
   * This is the only constructor, so all four values must be supplied up front; the setters can
   * change them afterwards.
   */
  public LanguageData(String language, String country, String name, boolean enable) {
    this.language = language;
    this.country = country;
    this.name = name;
    this.enable = enable;
  }

  public String getCountry() {
    return country;
  }

  public String getLanguage() {
    return language;
  }

  public String getName() {
    return name;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setName(String name) {
    this.name = name;
  }
}
