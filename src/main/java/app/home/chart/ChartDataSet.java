/*
 * Holds the candle list behind a chart and derives indicator fields on each CandleData. setData
 * replaces the list and fills in the moving averages, Bollinger bands and volume averages itself,
 * and MACD, RSI and KDJ through Utils. add and replaceLast change the list and pass it to
 * Utils.recalculate. Changes are announced through changeObservable, with notifyChanged while
 * candles remain and notifyInvalidated once the list is empty. setData sends no notification of
 * its own.
 */
package app.home.chart;

import android.database.DataSetObservable;

import app.core.Utils;
import app.core.adapter.ChartAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChartDataSet implements ChartAdapter {
    /**
     * Observers registered here hear of changes only when notifyDataChanged runs.
     */
    public final DataSetObservable changeObservable;
    /**
     * setData, add and clear change this list in place instead of replacing it.
     */
    public List<CandleData> candles;

    public ChartDataSet() {
        this.changeObservable = new DataSetObservable();
        this.candles = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the previous candles and their computed fields stay. The
     * price averages must run before the band loop, because that loop reads ma20.
     */
    public void setData(List<CandleData> list) {
        if (list != null && !list.isEmpty()) {
            this.candles.clear();
            // Only references are copied, so the caller's CandleData objects are the ones that get
            // their indicator fields written.
            this.candles.addAll(0, list);
            List<CandleData> candleList = this.candles;
            if (candleList != null) {
                // running sums of the close price for the 30, 20, 10 and 5 period averages
                float sum30 = 0.0f;
                float sum20 = 0.0f;
                float sum10 = 0.0f;
                float sum5 = 0.0f;
                for (int i = 0; i < candleList.size(); i++) {
                    CandleData candleData = candleList.get(i);
                    // sum5 gains the newest close only at the end of the pass, so currentSum5
                    // carries the updated window meanwhile.
                    float currentSum5 = sum5 + candleData.closePrice;
                    sum10 += candleData.closePrice;
                    sum20 += candleData.closePrice;
                    sum30 += candleData.closePrice;
                    // For ma5, at i = 4 the sum holds closes 0 to 4 and is divided by 5. At i = 5,
                    // close 0 is subtracted first, which keeps a five-close window. Below 4 the
                    // value is 0. The 10, 20 and 30 averages follow the same pattern at 9, 19 and
                    // 29.
                    if (i != 4) {
                        if (i < 5) {
                            candleData.ma5 = 0.0f;
                        } else {
                            currentSum5 -= candleList.get(i - 5).closePrice;
                            candleData.ma5 = Utils.round(currentSum5 / 5.0f);
                        }
                    } else {
                        candleData.ma5 = Utils.round(currentSum5 / 5.0f);
                    }
                    if (i != 9) {
                        if (i < 10) {
                            candleData.ma10 = 0.0f;
                        } else {
                            sum10 -= candleList.get(i - 10).closePrice;
                            candleData.ma10 = Utils.round(sum10 / 10.0f);
                        }
                    } else {
                        candleData.ma10 = Utils.round(sum10 / 10.0f);
                    }
                    if (i != 19) {
                        if (i < 20) {
                            candleData.ma20 = 0.0f;
                        } else {
                            sum20 -= candleList.get(i - 20).closePrice;
                            candleData.ma20 = Utils.round(sum20 / 20.0f);
                        }
                    } else {
                        candleData.ma20 = Utils.round(sum20 / 20.0f);
                    }
                    if (i != 29) {
                        if (i < 30) {
                            candleData.ma30 = 0.0f;
                        } else {
                            sum30 -= candleList.get(i - 30).closePrice;
                            candleData.ma30 = Utils.round(sum30 / 30.0f);
                        }
                    } else {
                        candleData.ma30 = Utils.round(sum30 / 30.0f);
                    }
                    sum5 = currentSum5;
                }
            }
            Utils.computeMacd(candleList, 12, 26, 9);
            try {
                int index = 0;
                while (index < candleList.size()) {
                    CandleData current = candleList.get(index);
                    if (index < 19) {
                        current.bollLower = 0.0f;
                        current.bollUpper = 0.0f;
                        current.bollMid = 0.0f;
                    } else {
                        // j starts at index - 19, so the window is the 20 closes ending at this
                        // candle; at index 19 it covers closes 0 to 19.
                        int j = (index - 20) + 1;
                        float squareSum = 0.0f;
                        while (j <= index) {
                            squareSum = (float) (squareSum + Math.pow(candleList.get(j).closePrice - current.ma20, 2.0d));
                            j++;
                        }
                        // Dividing by 20 gives the population standard deviation. If all 20 closes
                        // are equal it is 0, and upper, mid and lower coincide.
                        float sqrt = (float) Math.sqrt(squareSum / 20);
                        current.bollMid = Utils.round(current.ma20);
                        current.bollUpper = Utils.round(current.bollMid + (sqrt * 2.0f));
                        current.bollLower = Utils.round(current.bollMid - (sqrt * 2.0f));
                    }
                    index++;
                }
            } catch (Exception ignored) {
                // a failure stops the band calculation for the remaining candles
            }
            Utils.computeRsi(candleList, 14, 14);
            Utils.computeKdj(candleList, 9, 3, 3, 9);
            // Unlike the price sums, these running sums have no rounding step.
            float volumeSum5 = 0.0f;
            float volumeSum10 = 0.0f;
            for (int i = 0; i < candleList.size(); i++) {
                CandleData candleData = candleList.get(i);
                volumeSum5 += candleData.volume;
                volumeSum10 += candleData.volume;
                // For example, at i = 4 volumeMa5 is the sum of volumes 0 to 4 over 5; from i = 5
                // on, volume i - 5 is removed first.
                if (i == 4) {
                    candleData.volumeMa5 = volumeSum5 / 5.0f;
                } else if (i > 4) {
                    volumeSum5 -= candleList.get(i - 5).volume;
                    candleData.volumeMa5 = volumeSum5 / 5.0f;
                } else {
                    candleData.volumeMa5 = 0.0f;
                }
                if (i == 9) {
                    candleData.volumeMa10 = volumeSum10 / 10.0f;
                } else if (i > 9) {
                    volumeSum10 -= candleList.get(i - 10).volume;
                    candleData.volumeMa10 = volumeSum10 / 10.0f;
                } else {
                    candleData.volumeMa10 = 0.0f;
                }
            }
        }
    }

    /**
     * On an empty list size is -1 and the method does nothing, not even notify. Otherwise the
     * newest candle is swapped, the whole list is recalculated, and observers are told.
     */
    public void replaceLast(CandleData candleData) {
        int size = size() - 1;
        List<CandleData> list = this.candles;
        if (list != null && size >= 0 && size < list.size()) {
            this.candles.set(size, candleData);
            Utils.recalculate(this.candles);
            notifyDataChanged();
        }
    }

    /**
     * Returns null when there are no candles.
     */
    public CandleData getLast() {
        return this.candles.size() > 0 ? this.candles.get(size() - 1) : null;
    }

    /**
     * An empty list sends notifyInvalidated instead of notifyChanged.
     */
    public void notifyDataChanged() {
        if (size() > 0) {
            this.changeObservable.notifyChanged();
            return;
        }
        this.changeObservable.notifyInvalidated();
    }

    /**
     * Reads date, not label. Like getItem, it throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public String getLabel(int position) {
        return this.candles.get(position).date;
    }

    @Override
    public int size() {
        return this.candles.size();
    }

    @Override
    public CandleData getItem(int position) {
        return this.candles.get(position);
    }

    /**
     * Appends, then recalculates the whole list through Utils and notifies, which setData leaves
     * to the caller.
     */
    public void add(CandleData candleData) {
        this.candles.add(candleData);
        Utils.recalculate(this.candles);
        notifyDataChanged();
    }

    /**
     * The list is then empty, so observers receive notifyInvalidated.
     */
    public void clear() {
        this.candles.clear();
        notifyDataChanged();
    }
}
