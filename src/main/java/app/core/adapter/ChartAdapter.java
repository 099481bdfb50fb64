/*
 * Positions run from 0, the oldest candle, to size() - 1, the newest.
 */
package app.core.adapter;

import app.core.entity.ChartEntry;

/**
 * The candles a K-line chart draws, oldest first.
 */
public interface ChartAdapter {
    int size();

    ChartEntry getItem(int position);
}
