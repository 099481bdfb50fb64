/*
 * Extends MarketData with two derived minimum-unit strings. buildInfo copies an existing
 * MarketData field by field into a new MarketInfo, derives those strings from the copied
 * precisions, and fills the quote asset from the market code. Nothing else here computes the
 * derived fields, so callers that need them should go through buildInfo rather than the
 * no-argument constructor.
 */
package com.zentatix.android.derivatives.options.data;

import com.zentatix.android.market.api2.data.MarketData;

import app.util2.NumberUtil;

/**
 * 市场详情-在原始模型上添加数据字段
 */
public class MarketInfo extends MarketData {

    //最小变动单位值
    private String minUnitPriceValue;
    //最小变动数量值
    private String minUnitQuantityValue;

    /**
     * Null input yields an empty MarketInfo whose inherited fields and both minimum-unit values
     * stay unset.
     */
    public static MarketInfo buildInfo(MarketData market){
        MarketInfo marketInfo = new MarketInfo();
        if(market != null){
            marketInfo.setId(market.getId());
            marketInfo.setCode(market.getCode());
            marketInfo.setName(market.getName());
            marketInfo.setBase_asset(market.getBase_asset());
            marketInfo.setPrice_precision(market.getPrice_precision());
            marketInfo.setVolume_precision(market.getVolume_precision());
            marketInfo.setStateApi(market.getStateApi());
            marketInfo.setDirection(market.getDirection());
            marketInfo.setStrike_price(market.getStrike_price());
            marketInfo.setExpiration_date(market.getExpiration_date());
            marketInfo.setTrade(market.getTrade());
            marketInfo.setPrev_24(market.getPrev_24());
            marketInfo.setType(market.getType());
            marketInfo.setUnderlying_name(market.getUnderlying_name());
            marketInfo.setMultiple(market.getMultiple());
            marketInfo.setIndex_code(market.getIndex_code());
            marketInfo.setAbsLeverage(market.getAbsLeverage());
            marketInfo.setLeverage(market.getLeverage());
            marketInfo.setSettlement_next_time(market.getSettlement_next_time());
            marketInfo.setSettlement_cycle_seconds(market.getSettlement_cycle_seconds());
            marketInfo.setUnderlying_asset(market.getUnderlying_asset());
            marketInfo.setDefault_price_precision(market.getDefault_price_precision());
            //计算最小单位值
            marketInfo.minUnitPriceValue = NumberUtil.createMinUnit(marketInfo.getPrice_precision());
            marketInfo.minUnitQuantityValue = NumberUtil.createMinUnit(marketInfo.getVolume_precision());
            //设置报价币种
            if(market.getCode() != null){
                // Takes the part of the code before the first hyphen: "AAA-BBB" gives "AAA", a
                // code without a hyphen is used whole, and a code starting with a hyphen gives an
                // empty string.
                String[] ss = market.getCode().split("-");
                if(ss != null && ss.length > 0){
                    marketInfo.setQuote_asset(ss[0]);
                }
            }

        }
        return marketInfo;
    }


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
