/*
 * Draws a KLineChartView into a 600 by 400 bitmap and checks which candle indexes it draws. With
 * 150 candles the window ends at 150 and starts visibleCount before that. After one more candle is
 * added to the same ChartDataSet, the end moves to 151 without setAdapter being called again.
 */
package com.zentatix.android.klinechart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.home.chart.CandleData;
import app.home.chart.ChartDataSet;

/**
 * The chart shows the newest candles that fit its width, and follows the candle set it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KLineChartViewTest {

    /**
     * The chart works out its draw window while drawing at a fixed size, so measure, layout and
     * draw are all needed.
     */
    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
        view.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void drawsTheNewestCandlesThatFit() {
        KLineChartView chart = new KLineChartView(RuntimeEnvironment.getApplication());
        ChartDataSet candles = new ChartDataSet();
        chart.setAdapter(candles);
        List<CandleData> list = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            CandleData c = new CandleData();
            c.openPrice = 100 + i;
            c.closePrice = 101 + i;
            c.highPrice = 102 + i;
            c.lowPrice = 99 + i;
            c.volume = 5;
            list.add(c);
        }
        // The full list goes in through setData followed by notifyDataChanged, while the live
        // candle below is added with add alone and is still drawn.
        candles.setData(list);
        candles.notifyDataChanged();
        draw(chart);

        int fit = chart.visibleCount();
        assertEquals(150, chart.drawEnd);
        // For example, if 60 candles fit, the chart draws indexes 90 up to 150.
        assertEquals(150 - fit, chart.drawStart);

        // a live candle appended to the set is drawn at the right edge
        CandleData live = new CandleData();
        live.openPrice = 250;
        live.closePrice = 251;
        live.highPrice = 252;
        live.lowPrice = 249;
        candles.add(live);
        draw(chart);
        assertEquals(151, chart.drawEnd);
    }
}
