/*
 * Tracks the current trade form choices: fiat currency, whether to buy by amount or by volume, and
 * direction. The defaults are "CNY", ORDER_AMOUNT and DIRECTION_BUY, so a fresh instance reads as
 * buying by amount. negateTheWay flips the mode in place.
 */
package com.zentatix.android.otc.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * OTC员工卖的币种、价格、类型 objects
 */

public class SaleModelData implements Serializable{

    private String currency="CNY";
    private int saleWay = OTCOrderParams.ORDER_AMOUNT; // 1.数量购买。2金额购买
    private String direction= OTCOrderParams.DIRECTION_BUY;// BUY买 SELL卖

    public String getCurrency() {
        return currency;
    }

    public String getDirection() {
        return direction;
    }

    public int getSaleWay() {
        return saleWay;
    }

    /**
     * False for ORDER_VOL and for any other int set through setSaleWay.
     */
    public boolean isAmountWay() {
        return saleWay == OTCOrderParams.ORDER_AMOUNT;
    }

    public boolean isBuyingDirection() {
        return TextUtils.equals(this.direction, OTCOrderParams.DIRECTION_BUY);
    }

    /**
     * ORDER_AMOUNT becomes ORDER_VOL, and any other saleWay, even an unknown int such as 5,
     * becomes ORDER_AMOUNT. Returning this lets a caller write negateTheWay().isAmountWay() to
     * read the new mode; two calls from the default bring back ORDER_AMOUNT.
     */
    public SaleModelData negateTheWay() {
        if (this.saleWay == OTCOrderParams.ORDER_AMOUNT) {
            this.saleWay = OTCOrderParams.ORDER_VOL;
        } else {
            this.saleWay = OTCOrderParams.ORDER_AMOUNT;
        }
        return this;// 让调用者直接判断那种支付方式
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setSaleWay(int saleWay) {
        this.saleWay = saleWay;
    }
}
