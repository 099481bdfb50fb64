/*
 * Extends CoinData with the fields of one position, such as open volume, the user's average open
 * price, leverage and margin, mostly read and written through plain accessors. When apply merges
 * new coin data, it looks up the MarketData for this record's code. It then recomputes open_profit
 * and profit_rate from the trade value, the average price, the open volume and the market's
 * multiple. getName derives and caches a name from the code when none was set, and setLeverage
 * keeps leverage2 in step with the parent's leverage.
 */
package com.zentatix.android.derivatives.swap.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.data.TradingOrderData;

import app.market.data.rx.MarketManager;
import app.util2.NumberUtil;

import java.util.List;

public class SwapOPTData extends CoinData {

    private boolean add_pos_available;
    private String avg_open_price;
    private String base_asset;
    private String code;
    private int cross_type;
    private int frozen_volume;
    private String id;
    private String liquidate_price;
    private int margin_mode;
    private String margin_rate;
    private String max_draw_amount;
    private String name;
    private String open_margin;
    private int open_mode;
    private String open_profit;
    /**
     * An int here; apply turns it into a string with String.valueOf before multiplying.
     */
    private int open_volume;
    private String pos_id;
    private String position_margin;
    private List<SwapPositionMarginDetailData> position_margin_detail;
    private String profit;
    private String profit_rate;
    private String s_id;
    private String symbol_id;
    private String uid;
    private String underlying_asset;
    private String availableVol;
    private String positionVol;
    /**
     * Like closing and refreshType below, this is only stored and returned; this class never reads
     * it itself.
     */
    private long lastRefreshTime;
    /**
     * This is the average price apply uses in both profit formulas and in the margin base, not
     * avg_open_price.
     */
    private String user_avg_open_price;
    /**
     * Starts as "0". setCurLeverage is the only writer in this class, and apply never reads it.
     */
    private String curLeverage = "0";
    /**
     * Bound to the JSON key "leverage". It starts as "0" and is the divisor apply uses to turn the
     * notional into margin.
     */
    @JSONField(name = "leverage")
    private String leverage2 = "0";
    private List<TradingOrderData> profit_list;
    private List<TradingOrderData> loss_list;
    private boolean closing;
    private int refreshType;

    public String getAvailableVol() {
        return availableVol;
    }

    public String getAvg_open_price() {
        return avg_open_price;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getCode() {
        return code;
    }

    public int getCross_type() {
        return cross_type;
    }

    public String getCurLeverage() {
        return curLeverage;
    }

    public int getFrozen_volume() {
        return frozen_volume;
    }

    public String getId() {
        return id;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public String getLeverage2() {
        return leverage2;
    }

    public String getLiquidate_price() {
        return liquidate_price;
    }

    public List<TradingOrderData> getLoss_list() {
        return loss_list;
    }

    /**
     * Uses the code as the map id, the same key apply passes to MarketManager to find the market
     * data.
     */
    @Override
    public String getMapId() {
        return code;
    }

    public String getMarginModel() {
        // margin_mode 1 maps to "cross"; 0 and every other value map to "isolated".
        return margin_mode == 1 ? "cross" : "isolated";
    }

    public int getMargin_mode() {
        return margin_mode;
    }

    public String getMargin_rate() {
        return margin_rate;
    }

    public String getMax_draw_amount() {
        return max_draw_amount;
    }

    public String getName() {
        // Fills name lazily from the code when it is null or empty, and stores it. Later calls
        // return the cached value even if the code changes afterwards.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(code)) {
                // split takes a regex, but "_" has no special meaning in one. So "ABC_XYZ" gives
                // "ABC", and a code with no underscore is used whole.
                String[] split = code.split("_");
                // split never returns null. A code made only of underscores yields an empty array,
                // which the length check skips.
                if (split != null && split.length > 0) {
                    name = split[0];
                }
            }
        }
        return name;
    }

    public String getOpen_margin() {
        return open_margin;
    }

    public int getOpen_mode() {
        return open_mode;
    }

    public String getOpen_profit() {
        return open_profit;
    }

    public int getOpen_volume() {
        return open_volume;
    }

    public String getPos_id() {
        return pos_id;
    }

    public String getPositionVol() {
        return positionVol;
    }

    public String getPosition_margin() {
        return position_margin;
    }

    public List<SwapPositionMarginDetailData> getPosition_margin_detail() {
        return position_margin_detail;
    }

    public String getProfit() {
        return profit;
    }

    public List<TradingOrderData> getProfit_list() {
        return profit_list;
    }

    public String getProfit_rate() {
        return profit_rate;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public String getS_id() {
        return s_id;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public String getUser_avg_open_price() {
        return user_avg_open_price;
    }

    public boolean isAdd_pos_available() {
        return add_pos_available;
    }

    public boolean isClosing() {
        return closing;
    }

    public boolean isOpenLong() {
        // True only for open_mode 1, the same value apply treats with the (trade - average)
        // formula. Every other mode goes through the opposite formula.
        if (open_mode == 1) {
            return true;
        }
        return false;
    }

    public void setAdd_pos_available(boolean add_pos_available) {
        this.add_pos_available = add_pos_available;
    }

    public void setAvailableVol(String availableVol) {
        this.availableVol = availableVol;
    }

    public void setAvg_open_price(String avg_open_price) {
        this.avg_open_price = avg_open_price;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCross_type(int cross_type) {
        this.cross_type = cross_type;
    }

    public void setCurLeverage(String curLeverage) {
        this.curLeverage = curLeverage;
    }

    public void setFrozen_volume(int frozen_volume) {
        this.frozen_volume = frozen_volume;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setLeverage2(String leverage2) {
        this.leverage2 = leverage2;
    }

    /** fastjson hands the "leverage" key to this inherited setter rather than to leverage2's field. */
    @Override
    public void setLeverage(String leverage) {
        // Calling super first keeps the parent's leverage set too, so both copies hold the same
        // string.
        super.setLeverage(leverage);
        this.leverage2 = leverage;
    }

    public void setLiquidate_price(String liquidate_price) {
        this.liquidate_price = liquidate_price;
    }

    public void setLoss_list(List<TradingOrderData> loss_list) {
        this.loss_list = loss_list;
    }

    public void setMargin_mode(int margin_mode) {
        this.margin_mode = margin_mode;
    }

    public void setMargin_rate(String margin_rate) {
        this.margin_rate = margin_rate;
    }

    public void setMax_draw_amount(String max_draw_amount) {
        this.max_draw_amount = max_draw_amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_margin(String open_margin) {
        this.open_margin = open_margin;
    }

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOpen_profit(String open_profit) {
        this.open_profit = open_profit;
    }

    public void setOpen_volume(int open_volume) {
        this.open_volume = open_volume;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public void setPositionVol(String positionVol) {
        this.positionVol = positionVol;
    }

    public void setPosition_margin(String position_margin) {
        this.position_margin = position_margin;
    }

    public void setPosition_margin_detail(List<SwapPositionMarginDetailData> position_margin_detail) {
        this.position_margin_detail = position_margin_detail;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfit_list(List<TradingOrderData> profit_list) {
        this.profit_list = profit_list;
    }

    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    public void setUser_avg_open_price(String user_avg_open_price) {
        this.user_avg_open_price = user_avg_open_price;
    }

    @Override
    public void apply(CoinData coinData) {
        // The parent merge runs before any recomputation, so getTrade() below reads the state
        // after super.apply returns.
        super.apply(coinData);
        // With no market data for the code, nothing below runs, and open_profit and profit_rate
        // keep their earlier values.
        MarketData marketData = MarketManager.instance.findMarketData(getCode());
        if (marketData != null) {
            String multiple = marketData.getMultiple();
            String open_profit = getOpen_profit();
            int openMode = getOpen_mode();
            String pro = null;//默认计算的盈利
            // open_mode 1 profits when the trade value rises above the average price. Any other
            // mode profits when it falls below.
            if (openMode == 1) {
                //全仓多单 盈利 =（当前价格 - 用户开仓均价）* （开仓数量 *系数）
                String product = NumberUtil.multiply2(NumberUtil.subtract2(getTrade(),
                        getUser_avg_open_price()), String.valueOf(getOpen_volume()));
                // Without a multiple, pro stays null and the earlier open_profit is left in place.
                // Example: trade 110, average 100, volume 2, multiple 0.5 gives (110 - 100) * 2 *
                // 0.5 = 10.
                if (multiple != null) {
                    pro = NumberUtil.multiply2(product, multiple);
                }
            } else {
                //全仓空单  盈利 =（用户开仓均价 -  当前价格）* （开仓数量 *系数）
                String product = NumberUtil.multiply2(NumberUtil.subtract2(getUser_avg_open_price(),
                        getTrade()), String.valueOf(getOpen_volume()));
                // Example: average 100, trade 90, volume 3, multiple 1 gives (100 - 90) * 3 * 1 =
                // 30.
                if (multiple != null) {
                    pro = NumberUtil.multiply2(product, multiple);
                }
            }
            // A null or empty result leaves the earlier open_profit untouched, so the rate below
            // may use either the fresh figure or the old one.
            if (!TextUtils.isEmpty(pro)) {
                setOpen_profit(pro);
            }

            //盈利率 盈利/持仓本金 (持仓本金 =（开仓数量*系数）*用户开仓均价/杠杆倍数)
            String unit = marketData.getMultiple();
            // The notional base is volume * multiple * average price. With volume 2, multiple 0.5
            // and average 100, that is 100.
            String multiply = NumberUtil.multiply2(NumberUtil.multiply2(String.valueOf(getOpen_volume()), unit), getUser_avg_open_price());
            //杠杆
            String divide = NumberUtil.divideScaled(multiply, getLeverage2(), 8);
            // divide is the notional over leverage2, and the rate is open_profit over that, both
            // with scale argument 8. Continuing the example with leverage2 of 10: 100 / 10 = 10,
            // and a profit of 10 / 10 gives 1.
            String result = NumberUtil.divideScaled(getOpen_profit(), divide, 8);
            setProfit_rate(result);
        }

    }
}
