/*
 * Holds the filters for an order list, namely coin, state, direction and date range, and answers
 * which option is chosen through the is checks. Every check uses TextUtils.equals or
 * TextUtils.isEmpty, both of which accept null. dateType starts as "month", so isTimeOneMonth is
 * true until it is changed; coin, state and type start null.
 */
package com.zentatix.android.otc.data;

import android.text.TextUtils;

import java.io.Serializable;

public class OTCOrderFilterParams implements Serializable {
    private String coin; // 币种 默认全部
    private String state; // 订单状态  默认全部
    private String type; // 交易方向：买、卖
    private String dateType = "month"; // 交易日期：日day 周week 月month 季quarter

    public String getCoin() {
        return coin;
    }

    public String getDateType() {
        return dateType;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    /**
     * 是否时只选定某种币
     */
    public boolean isCoin(String coin) {
        // TextUtils.equals treats two nulls as equal, so isCoin(null) is true while no coin is
        // set.
        return TextUtils.equals(this.coin, coin);
    }

    /**
     * Null and "" both count as all directions; any other value, even an unrecognised one, makes
     * this false.
     */
    public boolean isDirectionAll() {
        return TextUtils.isEmpty(type);
    }

    public boolean isDirectionBuy() {
        return TextUtils.equals(type, OTCOrderParams.DIRECTION_BUY);
    }

    public boolean isDirectionSell() {
        return TextUtils.equals(type, OTCOrderParams.DIRECTION_SELL);
    }

    public boolean isTimeOneDay() {
        return TextUtils.equals(dateType, "day");
    }

    public boolean isTimeOneMonth() {
        return TextUtils.equals(dateType, "month");
    }

    public boolean isTimeOneWeek() {
        return TextUtils.equals(dateType, "week");
    }

    public boolean isTimeThreeMonth() {
        return TextUtils.equals(dateType, "quarter");
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Any string is accepted; a value other than day, week, month or quarter makes all four isTime
     * checks false.
     */
    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
