/*
 * Feeds ChartDataSet rising candles whose closes are the integers of a range, so each expected
 * average can be worked out by hand. It then checks that add and replaceLast recompute the last
 * candle.
 */
package app.home.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The K-line indicators that ChartDataSet fills in on the candles the chart draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartDataSetTest {

    /**
     * A flat candle at one price, with a 2-point range and volume 10, so every volume average is
     * 10.
     */
    private static CandleData candle(float close) {
        CandleData c = new CandleData();
        c.openPrice = close;
        c.closePrice = close;
        c.highPrice = close + 1;
        c.lowPrice = close - 1;
        c.volume = 10;
        return c;
    }

    private static List<CandleData> closes(int from, int to) {
        List<CandleData> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(candle(i));
        }
        return list;
    }

    @Test
    public void movingAveragesStartOnceTheirWindowIsFull() {
        ChartDataSet set = new ChartDataSet();
        set.setData(closes(1, 6));
        // Closes 1..6 sit at indexes 0..5. Index 3 has only four candles, so ma5 stays 0; index 4
        // averages 1..5 to 3, and index 5 averages 2..6 to 4.
        assertEquals(0f, set.getItem(3).ma5, 0f);
        assertEquals(3f, set.getItem(4).ma5, 1e-6f);
        assertEquals(4f, set.getItem(5).ma5, 1e-6f);
        assertEquals(10f, set.getItem(5).volumeMa5, 1e-6f);
    }

    @Test
    public void aLiveCandleIsRecalculatedWithTheOthers() {
        ChartDataSet set = new ChartDataSet();
        set.setData(closes(1, 30));
        // MA30 of 1..30, BOLL mid is MA20 of 11..30
        assertEquals(15.5f, set.getLast().ma30, 1e-4f);
        assertEquals(20.5f, set.getLast().bollMid, 1e-4f);
        assertTrue(set.getLast().bollUpper > set.getLast().bollMid);
        // a rising series has a positive MACD line and an RSI of 100
        assertTrue(set.getLast().dif > 0f);
        assertEquals(100f, set.getLast().rsi, 1e-3f);

        set.add(candle(31));
        assertEquals(31, set.size());
        // The last five closes are 27..31, with a mean of 29.
        assertEquals(29f, set.getLast().ma5, 1e-4f);

        set.replaceLast(candle(36));
        assertEquals(31, set.size());
        // 36 replaces 31 in place: (27+28+29+30+36)/5 = 150/5 = 30, and the size stays 31.
        assertEquals(30f, set.getLast().ma5, 1e-4f);
    }
}
