/*
 * Holds one coin's available, frozen and locked amounts as strings. It also holds a total derived
 * from them on demand, and a converted total that CoinType.apply sets.
 */
package com.zentatix.android.asset.data;

import android.text.TextUtils;

import app.util2.NumberUtil;

import java.io.Serializable;

/**
 * 数量类
 *
 */
public class CoinType_Balance implements Serializable {

    private String available="0"; //可用 余额
    private String frozen="0";    //冻结额
    private String locked="0";    //锁定额
    private String total="0";    //总值

    private String totalMoneyForExRate = "0";


    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setTotal() {
        total = NumberUtil.add2(NumberUtil.add2(available,frozen),locked);
    }
    /**
     * Recomputes only while total is exactly "0" and some part differs from "0". For example, with
     * available "1.5" and frozen and locked "0", the first call sums the three through
     * NumberUtil.add2. Once total is not "0" it is kept, so later changes to the parts do not
     * update it.
     */
    public String getTotal() {
        if(TextUtils.equals(total,"0") && (!TextUtils.equals(available,"0") || !TextUtils.equals(frozen,"0") || !TextUtils.equals(locked,"0"))){
            setTotal();
        }
        return total;
    }

    public String getTotalMoneyForExRate() {
        return totalMoneyForExRate;
    }

    public void setTotalMoneyForExRate(String totalMoneyForExRate) {
        this.totalMoneyForExRate = totalMoneyForExRate;
    }

    public CoinType_Balance(String available, String frozen, String locked) {
        this.available = available;
        this.frozen = frozen;
        this.locked = locked;
    }

    public CoinType_Balance() {
    }
}
