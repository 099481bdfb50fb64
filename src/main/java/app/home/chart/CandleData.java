/*
 * Mutable record of one chart candle. It holds prices, body and shadow geometry, and the
 * moving-average, MACD, KDJ, RSI, Bollinger and volume indicators, all as public fields. The
 * ChartEntry getters only return these fields, so every value is filled in from outside, for
 * example by ChartDataSet.setData. Some fields, such as date, ma20, macd, rsi and timestamp, have
 * no getter here and are reached only through the field.
 */
package app.home.chart;

import app.core.entity.ChartEntry;
import app.core.entity.EntryMarker;

public class CandleData implements ChartEntry {
    public float closePrice;
    /**
     * ChartDataSet.getLabel returns this value, not the label field.
     */
    public String date;
    public float dea;
    public float dif;
    public float ema12;
    public float ema26;
    public boolean filled;
    public EntryMarker marker;
    public int index;
    public float k;
    public float kdj;
    /**
     * Returned by getLabel here; it is separate from date.
     */
    public String label;
    public float lowPrice;
    /**
     * Set by ChartDataSet.setData and stays 0 until ten closes exist, so it is 0 for indexes 0 to
     * 8.
     */
    public float ma10;
    public float ma20;
    public float ma30;
    /**
     * Set by setData as the rounded mean of the last five closes, and 0 for indexes 0 to 3.
     */
    public float ma5;
    public float macd;
    public float openPrice;
    public boolean rising;
    public float rsi;
    public long timestamp;
    public float volume;
    /**
     * Unlike the price averages, setData stores the volume averages unrounded.
     */
    public float volumeMa10;
    public float volumeMa5;
    public float upperShadow;
    public float lowerShadow;
    public float bodyTop;
    public float bodyBottom;
    /**
     * setData leaves the three band values at 0 for the first 19 candles; after that they are ma20
     * plus or minus twice the standard deviation of the last 20 closes.
     */
    public float bollUpper;
    public float bollMid;
    public float bollLower;
    public float highPrice;


    @Override
    public float getClosePrice() {
        return this.closePrice;
    }

    @Override
    public float getOpenPrice() {
        return this.openPrice;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public float getMa5() {
        return this.ma5;
    }

    @Override
    public float getMa30() {
        return this.ma30;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public float getBollLower() {
        return this.bollLower;
    }

    @Override
    public boolean isFilled() {
        return this.filled;
    }

    @Override
    public float getLowerShadow() {
        return this.lowerShadow;
    }

    @Override
    public float getBodyBottom() {
        return this.bodyBottom;
    }

    @Override
    public float getK() {
        return this.k;
    }

    @Override
    public float getDif() {
        return this.dif;
    }

    @Override
    public float getBodyTop() {
        return this.bodyTop;
    }

    @Override
    public float getBollUpper() {
        return this.bollUpper;
    }

    @Override
    public float getEma26() {
        return this.ema26;
    }

    @Override
    public float getLowPrice() {
        return this.lowPrice;
    }

    /**
     * No field backs this value; it is always 0.
     */
    @Override
    public float getBaseValue() {
        return 0.0f;
    }

    @Override
    public float getVolumeMa10() {
        return this.volumeMa10;
    }

    @Override
    public float getBollMid() {
        return this.bollMid;
    }

    @Override
    public float getUpperShadow() {
        return this.upperShadow;
    }

    @Override
    public float getDea() {
        return this.dea;
    }

    @Override
    public boolean isRising() {
        return this.rising;
    }

    @Override
    public float getHighPrice() {
        return this.highPrice;
    }

    @Override
    public float getVolumeMa5() {
        return this.volumeMa5;
    }

    @Override
    public float getMa10() {
        return this.ma10;
    }
}
