/*
 * Serializable holder for one homepage response, with one field per page section: banners,
 * beginner guide, announcement list, dashboard entries, OTC entrance, easy-play items, swap market
 * rows and spot coin rows. Only plain getters and setters touch the fields. Any section that was
 * never set stays null, so callers must check each one before use.
 */
package com.zentatix.android.home.data;

import com.zentatix.android.market.api2.data.MarketData;

import java.io.Serializable;
import java.util.List;

/**
 * The snake_case field names are kept as they are, and each getter and setter mirrors them.
 * Renaming a field changes its accessor names and the serialized form.
 */
public class HomepageResult implements Serializable {
    // banner
    private List<HomepageBannerData> banner_index;

    // 新手指南
    private HPBeginnerGuideData beginner_guide;

    // 公告
    private AnnouncementListResult report_index;

    // 仪表盘
    private List<HPDashboardData> cfg_list_index;

    // 场外交易入口
    private HomepageOtcEntranceData fast_pay;

    // 轻松好玩
    private List<ChooseEasilyItemData> easy_list;

    // swap数据
    private List<MarketData> swap_list;

    // Spot数据
    private List<HomepageCoinData> spot_list;

    public List<HomepageBannerData> getBanner_index() {
        return banner_index;
    }

    public HPBeginnerGuideData getBeginner_guide() {
        return beginner_guide;
    }

    public List<HPDashboardData> getCfg_list_index() {
        return cfg_list_index;
    }

    public List<ChooseEasilyItemData> getEasy_list() {
        return easy_list;
    }

    public HomepageOtcEntranceData getFast_pay() {
        return fast_pay;
    }

    public AnnouncementListResult getReport_index() {
        return report_index;
    }

    public List<HomepageCoinData> getSpot_list() {
        return spot_list;
    }

    /**
     * Swap rows reuse the market module's MarketData. Spot rows use the home module's
     * HomepageCoinData.
     */
    public List<MarketData> getSwap_list() {
        return swap_list;
    }

    public void setBanner_index(List<HomepageBannerData> banner_index) {
        this.banner_index = banner_index;
    }

    public void setBeginner_guide(HPBeginnerGuideData beginner_guide) {
        this.beginner_guide = beginner_guide;
    }

    public void setCfg_list_index(List<HPDashboardData> cfg_list_index) {
        this.cfg_list_index = cfg_list_index;
    }

    public void setEasy_list(List<ChooseEasilyItemData> easy_list) {
        this.easy_list = easy_list;
    }

    public void setFast_pay(HomepageOtcEntranceData fast_pay) {
        this.fast_pay = fast_pay;
    }

    public void setReport_index(AnnouncementListResult report_index) {
        this.report_index = report_index;
    }

    public void setSpot_list(List<HomepageCoinData> spot_list) {
        this.spot_list = spot_list;
    }

    public void setSwap_list(List<MarketData> swap_list) {
        this.swap_list = swap_list;
    }
}
