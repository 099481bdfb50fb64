/*
 * Supplies a chart's index range, size and per-index visibility, plus its settings source and a
 * refresh hook.
 */
package app.market.kline.view;

import app.market.details2.KLineIndexSettings;

/**
 * 图表索引配置源
 */
public interface IndexProvider {
    int getStartIndex();
    int getEndIndex();
    void refresh();
    KLineIndexSettings getMarketSource();
    boolean isVisible(int index);
    int getSize();
}
