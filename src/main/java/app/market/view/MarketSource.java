/*
 * Single-method source of the market entry list.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.MarketData;

import java.util.List;

/**
 * 币种数据数据来源接口
 */
public interface MarketSource {
    List<MarketData> getMarkets();
}
