/*
 * Contract for a K-line chart view. Callers push market, coin, time type, volume visibility, index
 * config, status, period listener and K-line data into it, then read back the chart data set and
 * index provider.
 */
package app.market.kline.view;

import com.zentatix.android.klinechart.draw.Status;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.data.KLineData;

import app.home.chart.ChartDataSet;
import app.market.kline.index.IndexConfig;
import app.market.landscape.LandscapeKLineController;

public interface KLineView {
    void setMarketData(MarketData marketData);
    void setVolumeVisible(boolean visible);
    void setTimeType(int type);
    void setIndexConfig(IndexConfig indexConfig);
    ChartDataSet getChartConfig();
    void setPeriodListener(LandscapeKLineController.ChartStateHolder stateHolder);
    /**
     * index, needRefreshSize and append are passed through to the implementation; their handling
     * is defined there.
     */
    void showKLine(KLineData kLineData, int index, int needRefreshSize, boolean append);
    IndexProvider getIndexMode();
    void setCoin(CoinData data);
    void setStatus(Status status);
}
