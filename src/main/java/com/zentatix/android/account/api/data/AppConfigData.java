/*
 * Holds the app's serializable configuration: the current server Domain and a list of DomainData
 * alternatives, base and display addresses, a set of links, feature switches and SwapConfigData
 * entries for extra swap menu items. Most members are plain getters and setters. Two are derived:
 * isOpenRebate depends on whether a rebate link is present, and isOpenBeta on the value of
 * swap_beta. Two fields start with non-zero defaults, market_order and swap_vol_type.
 */
package com.zentatix.android.account.api.data;

import android.text.TextUtils;

import app.util2.KeyValueStore;

import java.io.Serializable;
import java.util.List;

public class AppConfigData implements Serializable {
  private List<DomainData> domain_list;
  private Domain domain;
  private String statics_base_uri;
  private String display_url;
  private String support;
  private String tutorial_link;
  private String region_code;

  private boolean calrerex;
  private String calrerex_more_link;
  private boolean wellmaker;
  private String wellmaker_more_link;
  private boolean voice_support;
  // 1 表示开启 beta
  private int swap_beta;
  private String downloadUrl;

  /**
   * Starts as true, so it stays true unless a setter or incoming data sets it to false.
   */
  private boolean market_order = true;
  // 默认值取自本地存储
  private int swap_vol_type = KeyValueStore.createDefault().getInt("swap_show_volume_unit_type", 0);

  private String exchange_link;
  private String otc_guide;
  private String otc_precautions;
  private String transaction_fees_link;
  private String rebate_link;
  private String cms_link;


  private List<SwapConfigData> swap_more_list;


  public String getCms_link() {
    return cms_link;
  }

  public void setCms_link(String cms_link) {
    this.cms_link = cms_link;
  }

  public String getTransaction_fees_link() {
    return transaction_fees_link;
  }

  public void setTransaction_fees_link(String transaction_fees_link) {
    this.transaction_fees_link = transaction_fees_link;
  }

  public String getOtc_guide() {
    return otc_guide;
  }

  public void setOtc_guide(String otc_guide) {
    this.otc_guide = otc_guide;
  }

  public String getOtc_precautions() {
    return otc_precautions;
  }

  public void setOtc_precautions(String otc_precautions) {
    this.otc_precautions = otc_precautions;
  }

  public String getExchange_link() {
    return exchange_link;
  }

  public void setExchange_link(String exchange_link) {
    this.exchange_link = exchange_link;
  }

  public boolean isMarket_order() {
    return market_order;
  }

  public void setMarket_order(boolean market_order) {
    this.market_order = market_order;
  }

  /**
   * Returns the stored list itself, so changes made by the caller change this configuration.
   */
  public List<SwapConfigData> getSwap_more_list() {
    return swap_more_list;
  }

  public void setSwap_more_list(List<SwapConfigData> swap_more_list) {
    this.swap_more_list = swap_more_list;
  }

  public String getRebate_link() {
    return rebate_link;
  }

  public void setRebate_link(String rebate_link) {
    this.rebate_link = rebate_link;
  }

  public int getSwap_vol_type() {
    return swap_vol_type;
  }

  public void setSwap_vol_type(int swap_vol_type) {
    this.swap_vol_type = swap_vol_type;
  }

  public boolean isOpenRebate() {
    // TextUtils.isEmpty treats null and "" the same, so either means rebate is off. Any other
    // string turns it on, even one made only of spaces.
    return !TextUtils.isEmpty(rebate_link);
  }

  public String getStatics_base_uri() {
    return statics_base_uri;
  }

  public void setStatics_base_uri(String statics_base_uri) {
    this.statics_base_uri = statics_base_uri;
  }

  public boolean isOpenBeta() {
    // Only exactly 1 counts as on; 0, 2 or -1 all return false.
    return swap_beta == 1;
  }

  public int getSwap_beta() {
    return swap_beta;
  }

  public void setSwap_beta(int swap_beta) {
    this.swap_beta = swap_beta;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public boolean isCalrerex() {
    return calrerex;
  }

  public void setCalrerex(boolean calrerex) {
    this.calrerex = calrerex;
  }

  public String getCalrerex_more_link() {
    return calrerex_more_link;
  }

  public void setCalrerex_more_link(String calrerex_more_link) {
    this.calrerex_more_link = calrerex_more_link;
  }

  public boolean isWellmaker() {
    return wellmaker;
  }

  public void setWellmaker(boolean wellmaker) {
    this.wellmaker = wellmaker;
  }

  public String getWellmaker_more_link() {
    return wellmaker_more_link;
  }

  public void setWellmaker_more_link(String wellmaker_more_link) {
    this.wellmaker_more_link = wellmaker_more_link;
  }

  public boolean isVoice_support() {
    return voice_support;
  }

  public void setVoice_support(boolean voice_support) {
    this.voice_support = voice_support;
  }

  public String getRegion_code() {
    return region_code;
  }

  public void setRegion_code(String region_code) {
    this.region_code = region_code;
  }

  public String getTutorial_link() {
    return tutorial_link;
  }

  public void setTutorial_link(String tutorial_link) {
    this.tutorial_link = tutorial_link;
  }

  public String getSupport() {
    return support;
  }

  public void setSupport(String support) {
    this.support = support;
  }

  public String getDisplay_url() {
    return display_url;
  }

  public void setDisplay_url(String display_url) {
    this.display_url = display_url;
  }

  public List<DomainData> getDomain_list() {
    return domain_list;
  }

  public void setDomain_list(List<DomainData> domain_list) {
    this.domain_list = domain_list;
  }

  public Domain getDomain() {
    return domain;
  }

  public void setDomain(Domain domain) {
    this.domain = domain;
  }
}
