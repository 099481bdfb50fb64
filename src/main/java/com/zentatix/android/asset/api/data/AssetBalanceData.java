/*
 * Holds one asset's balances and, after market data is applied, its converted money values. It
 * extends CoinData and overrides apply: the parent update runs first, then the total, available
 * and frozen amounts each go through FragmentUtils.toMoney with getTrade(), and the results fill
 * the three MoneyForExRate fields before isRefreshedMarket is set. The four amount fields are
 * strings that start at "0". The converted fields start at "0.00" until apply runs. getMapId gives
 * the key for this row, falling back to price_code when the symbol is empty.
 */
package com.zentatix.android.asset.api.data;

import app.util3.FragmentUtils;

import android.text.TextUtils;

import com.zentatix.android.market.api2.data.CoinData;

/**
 * 资产列表原始数据
 *
 */
public class AssetBalanceData extends CoinData {
    private String  asset;          //币种 如 BTC
    private String  asset_name;     //币种名
    private String  available ="0"; //可用
    private String  frozen ="0";    //冻结
    private String  locked ="0";     //锁仓
    private String  total ="0";      //总量
    private String btc_total;      //btc总量
    private String icon;             //图标

    private String volume;
    private int precision;

    //法币换算
    private String availableMoneyForExRate = "0.00";
    private String frozenMoneyForExRate = "0.00";
    private String totalMoneyForExRate = "0.00";

    /**
     * Starts false; apply sets it true, and setRefreshedMarket can set it either way.
     */
    private boolean isRefreshedMarket;      //是否刷新了行情


    /**
     * Deposit and withdrawal count as enabled unless a setter turns them off.
     */
    private boolean deposit_enable=true;
    private boolean withdraw_enable=true;
    @Override
    public String getMapId() {
        String symbol = getSymbol();
        if (TextUtils.isEmpty(symbol)) {
            symbol = price_code;
        }
        return symbol;
    }
    /**
     * Fallback key read by getMapId only when getSymbol() is empty.
     */
    private String      price_code;
    private String      market;
    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getBtc_total() {
        return btc_total;
    }

    public void setBtc_total(String btc_total) {
        this.btc_total = btc_total;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getPrice_code() {
        return price_code;
    }

    public void setPrice_code(String price_code) {
        this.price_code = price_code;
    }

    public String getAvailableMoneyForExRate() {
        return availableMoneyForExRate;
    }

    public void setAvailableMoneyForExRate(String availableMoneyForExRate) {
        this.availableMoneyForExRate = availableMoneyForExRate;
    }

    public String getFrozenMoneyForExRate() {
        return frozenMoneyForExRate;
    }

    public void setFrozenMoneyForExRate(String frozenMoneyForExRate) {
        this.frozenMoneyForExRate = frozenMoneyForExRate;
    }

    public String getTotalMoneyForExRate() {
        return totalMoneyForExRate;
    }

    public void setTotalMoneyForExRate(String totalMoneyForExRate) {
        this.totalMoneyForExRate = totalMoneyForExRate;
    }

    public boolean isDeposit_enable() {
        return deposit_enable;
    }

    public void setDeposit_enable(boolean deposit_enable) {
        this.deposit_enable = deposit_enable;
    }

    public boolean isWithdraw_enable() {
        return withdraw_enable;
    }

    public void setWithdraw_enable(boolean withdraw_enable) {
        this.withdraw_enable = withdraw_enable;
    }


    /**
     * Overrides the CoinData icon accessors with this class's own icon field, so getIcon returns
     * what setIcon stored here.
     */
    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public boolean isRefreshedMarket() {
        return isRefreshedMarket;
    }

    public void setRefreshedMarket(boolean refreshedMarket) {
        isRefreshedMarket = refreshedMarket;
    }

    @Override
    public void apply(CoinData o) {
        super.apply(o);
        setTotalMoneyForExRate(FragmentUtils.toMoney(getTotal(), getTrade(), 2, false));
        setAvailableMoneyForExRate(FragmentUtils.toMoney(getAvailable(), getTrade(), 2, false));
        setFrozenMoneyForExRate(FragmentUtils.toMoney(getFrozen(), getTrade(), 2, false));
        // Marks that market data has been applied at least once.
        isRefreshedMarket = true;
    }
}
