/*
 * Static float arithmetic over a list of CandleData. Each indicator makes one forward pass and
 * writes its results into each candle's own fields, carrying its running averages from candle to
 * candle. The list must therefore be in time order, oldest first. A null list is ignored.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.home.chart.CandleData;
import app.home.chart.ChartDataSet;

/**
 * Indicator arithmetic for the K-line candles (MACD, RSI, KDJ) and the rounding the price
 * averages use.
 */
public class Utils {

    /**
     * Rounds to 8 decimals, so small coin prices keep their digits while float noise is dropped.
     */
    public static float round(float value) {
        // NaN and infinities are returned as they are, because Float.toString prints them as text
        // that BigDecimal cannot parse.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        // Going through Float.toString rounds the decimal that the float prints as, not its longer
        // binary value. floatValue then turns the result back into a float with about 7
        // significant digits.
        return new BigDecimal(Float.toString(value)).setScale(8, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * EMA(short) and EMA(long) start at the first close; dif is their difference, dea the
     * EMA(signal) of dif, and macd the histogram 2 * (dif - dea).
     */
    public static void computeMacd(List<CandleData> list, int shortPeriod, int longPeriod, int signalPeriod) {
        if (list == null) {
            return;
        }
        float emaShort = 0f;
        float emaLong = 0f;
        float dea = 0f;
        for (int i = 0; i < list.size(); i++) {
            CandleData candle = list.get(i);
            float close = candle.closePrice;
            // Seeding both EMAs with the first close makes dif 0 there, and dea stays 0 at index
            // 0.
            if (i == 0) {
                emaShort = close;
                emaLong = close;
                dea = 0f;
            } else {
                // This equals ema + 2/(n+1) * (close - ema). Example with shortPeriod 12: a
                // previous value of 10 and a close of 23 give (10*11 + 23*2)/13 = 12.
                emaShort = (emaShort * (shortPeriod - 1) + close * 2f) / (shortPeriod + 1);
                emaLong = (emaLong * (longPeriod - 1) + close * 2f) / (longPeriod + 1);
            }
            float dif = emaShort - emaLong;
            if (i > 0) {
                // dea follows dif with the same weighting, using signalPeriod in place of the EMA
                // period.
                dea = (dea * (signalPeriod - 1) + dif * 2f) / (signalPeriod + 1);
            }
            // The fields are named after periods 12 and 26 but hold whatever shortPeriod and
            // longPeriod were given.
            candle.ema12 = emaShort;
            candle.ema26 = emaLong;
            candle.dif = dif;
            candle.dea = dea;
            // Example: dif 0.5 and dea 0.3 give macd 0.4.
            candle.macd = (dif - dea) * 2f;
        }
    }

    /**
     * Wilder's RSI over period closes; the first period - 1 candles have no value (0). The rise
     * and fall averages are smoothed over smoothing candles.
     */
    public static void computeRsi(List<CandleData> list, int period, int smoothing) {
        if (list == null) {
            return;
        }
        float avgGain = 0f;
        float avgLoss = 0f;
        for (int i = 0; i < list.size(); i++) {
            CandleData candle = list.get(i);
            // The first candle has no previous close, so it has no change.
            if (i == 0) {
                candle.rsi = 0f;
                continue;
            }
            float change = candle.closePrice - list.get(i - 1).closePrice;
            float gain = Math.max(change, 0f);
            float loss = Math.max(-change, 0f);
            // Before index period, each change is only added in as change / period. Example with
            // period 14: indices 1 to 13 only collect, and index 14 adds the 14th change and gets
            // the first value, the simple average of 14 changes.
            if (i < period) {
                avgGain += gain / period;
                avgLoss += loss / period;
                candle.rsi = 0f;
                continue;
            }
            if (i == period) {
                avgGain += gain / period;
                avgLoss += loss / period;
            } else {
                // After that, each average moves toward the new change by 1/smoothing. Example
                // with smoothing 14: avgGain 1 and a gain of 2 give (1*13 + 2)/14 ≈ 1.07.
                avgGain = (avgGain * (smoothing - 1) + gain) / smoothing;
                avgLoss = (avgLoss * (smoothing - 1) + loss) / smoothing;
            }
            float sum = avgGain + avgLoss;
            // This equals the usual 100 - 100/(1 + gain/loss); for example avgGain 1 and avgLoss 3
            // give 25. When there is no movement at all, both averages are 0, and 50 avoids
            // dividing by zero.
            candle.rsi = sum == 0f ? 50f : avgGain * 100f / sum;
        }
    }

    /**
     * KDJ over the last period highs and lows: RSV is where the close sits in that range, K is its
     * kSmoothing-period average and D (kdj) the dSmoothing-period average of K; both start at 50.
     */
    public static void computeKdj(List<CandleData> list, int period, int kSmoothing, int dSmoothing, int window) {
        if (list == null) {
            return;
        }
        // K and D carry over from a starting 50 through every candle, including the early ones
        // whose shown values are 0.
        float k = 50f;
        float d = 50f;
        for (int i = 0; i < list.size(); i++) {
            CandleData candle = list.get(i);
            // The high/low range covers the last window candles, or fewer near the start. period
            // only decides from which index values are shown.
            int start = Math.max(0, i - window + 1);
            float high = candle.highPrice;
            float low = candle.lowPrice;
            for (int j = start; j <= i; j++) {
                high = Math.max(high, list.get(j).highPrice);
                low = Math.min(low, list.get(j).lowPrice);
            }
            // A flat range would divide by zero, so RSV is 50 there. Example: high 12, low 8 and
            // close 11 give (11-8)*100/4 = 75.
            float rsv = high == low ? 50f : (candle.closePrice - low) * 100f / (high - low);
            // Continuing the example with kSmoothing 3 from K 50: (50*2 + 75)/3 = 58.33. With
            // dSmoothing 3, D becomes (50*2 + 58.33)/3 = 52.78.
            k = (k * (kSmoothing - 1) + rsv) / kSmoothing;
            d = (d * (dSmoothing - 1) + k) / dSmoothing;
            // The first period - 1 candles show 0 for K and D, even though both values were
            // updated.
            if (i < period - 1) {
                candle.k = 0f;
                candle.kdj = 0f;
            } else {
                candle.k = k;
                candle.kdj = d;
            }
        }
    }

    /**
     * Fills in every indicator again after a candle was added or replaced, the same way a full
     * load does.
     */
    public static void recalculate(List<CandleData> list) {
        new ChartDataSet().setData(list);
    }
}
