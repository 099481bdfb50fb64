/*
 * Refreshes a MarketData subclass from another MarketData instance and keeps two derived
 * minimum-unit strings alongside the copied fields. applyLatestData copies the identity, asset,
 * precision, state, option, leverage and settlement fields. It then derives the price and quantity
 * minimum units from the just-copied precisions, and finally rewrites the quote asset for
 * options-coin data. The two min-unit fields change only through that method or their plain
 * setters.
 */
package com.zentatix.android.spot.data;

import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class CopyMarketData extends MarketData {

    /**
     * Does nothing when latestData is null, so the previous values stay in place. Otherwise every
     * copy is a straight overwrite, including with null values from the source.
     */
    public void applyLatestData(MarketData latestData) {
        if (latestData != null) {
            setId(latestData.getId());
            setCode(latestData.getCode());
            setName(latestData.getName());
            // Symbol is filled from the source's code, not from a separate symbol value, so symbol
            // and code match after a refresh.
            setSymbol(latestData.getCode());
            setBase_asset(latestData.getBase_asset());
            setQuote_asset(latestData.getQuote_asset());
            setPrice_precision(latestData.getPrice_precision());
            setVolume_precision(latestData.getVolume_precision());
            setAmount_precision(latestData.getAmount_precision());
            setStateApi(latestData.getStateApi());

            setDirection(latestData.getDirection());
            setStrike_price(latestData.getStrike_price());
            setExpiration_date(latestData.getExpiration_date());
            setTrade(latestData.getTrade());
            setType(latestData.getType());
            setUnderlying_name(latestData.getUnderlying_name());
            setMultiple(latestData.getMultiple());

            setIndex_code(latestData.getIndex_code());
            setAbsLeverage(latestData.getAbsLeverage());
            setLeverage(latestData.getLeverage());
            setSettlement_next_time(latestData.getSettlement_next_time());
            setSettlement_cycle_seconds(latestData.getSettlement_cycle_seconds());
            setUnderlying_asset(latestData.getUnderlying_asset());

            // Must run after the precision setters above, because it reads this object's
            // precisions, which now hold the source's values; moving it earlier would derive the
            // units from stale precisions.
            minUnitPriceValue = NumberUtil.createMinUnit(getPrice_precision());
            minUnitQuantityValue = NumberUtil.createMinUnit(getVolume_precision());
            // For options-coin data the quote asset set earlier is replaced by the code's first
            // dash-separated segment. For example, a code of "A-B-C" yields quote asset "A", while
            // a code made only of dashes splits to an empty array and is skipped by the length
            // check.
            if (AppUtils.isOptionsCoin(latestData)) {
                String[] split = latestData.getCode().split("-");
                if (split != null && split.length > 0) {
                    setQuote_asset(split[0]);
                }
            }
        }
    }

    /**
     * Derived from price and volume precision in applyLatestData; null until that runs or a setter
     * is called.
     */
    private String minUnitPriceValue;
    private String minUnitQuantityValue;

    public String getMinUnitPriceValue() {
        return minUnitPriceValue;
    }

    public String getMinUnitQuantityValue() {
        return minUnitQuantityValue;
    }

    public void setMinUnitPriceValue(String minUnitPriceValue) {
        this.minUnitPriceValue = minUnitPriceValue;
    }

    public void setMinUnitQuantityValue(String minUnitQuantityValue) {
        this.minUnitQuantityValue = minUnitQuantityValue;
    }
}
