/*
 * Draws a price chart directly on the canvas from a ChartAdapter's entries, with no child views.
 * Each setter stores its value and calls notifyChanged, which invalidates unless a beginUpdate
 * batch is open; a ChartDataSet adapter also triggers it through the registered observer. onDraw
 * works out the visible window from scrollOffset and the view width and scales that window's
 * prices to the main area. It then calls drawOverlay and drawChild, which reuse drawStart, drawEnd
 * and the computed scale. A horizontal drag moves scrollOffset one whole candle at a time.
 */
package com.zentatix.android.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentatix.android.klinechart.draw.Status;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.core.adapter.ChartAdapter;
import app.core.entity.ChartEntry;
import app.home.chart.ChartDataSet;
import support.kit.base.tools.chart.ChartDrawOptions;

/**
 * K-line chart: candles (or a close-price line) with the MA or BOLL overlay in the main area, the
 * volume bars below it, and one child chart (0 MACD, 1 KDJ, 2 RSI). The entries come from a
 * ChartAdapter, oldest first; the newest candle sits at the right edge until the user drags.
 */
public class KLineChartView extends View {

    /**
     * Only simpleMode is read; when it is set, the child chart, volume bars and overlays are left
     * out.
     */
    public ChartDrawOptions drawOptions = new ChartDrawOptions();
    public ChartAdapter adapter;
    /**
     * Decimals for the max and min price labels; the setters clamp negative values to 0.
     */
    public int valuePrecision = 2;
    public int volumePrecision = 2;
    /**
     * true draws the close prices as a line (time sharing) instead of candles.
     */
    public boolean mainDrawLine;
    public Status mainStatus = Status.MA;
    /**
     * -1 hides the child chart; 0 MACD, 1 KDJ, 2 RSI.
     */
    public int childDraw = -1;
    public boolean volumeVisible = true;
    /**
     * Candles hidden to the right of the view, counted from the newest one.
     */
    public int scrollOffset;
    public float candleWidth;
    /**
     * The range of entries the last onDraw showed: [drawStart, drawEnd).
     */
    public int drawStart, drawEnd;
    /**
     * Set by beginUpdate; while it is true, notifyChanged does nothing, but onTouchEvent still
     * invalidates directly.
     */
    public boolean updating;

    public final Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint();
    /**
     * X of the last point where the scroll moved by whole candles; movement smaller than one
     * candle width is kept until it adds up.
     */
    public float lastTouchX;

    /**
     * Registered only while a ChartDataSet is the adapter; both callbacks just redraw, since
     * drawing reads the adapter afresh each time.
     */
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyChanged();
        }

        @Override
        public void onInvalidated() {
            notifyChanged();
        }
    };

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The candle width is 6 dp; at density 2 that is 12 px, so a 720 px wide view shows 60
     * candles.
     */
    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        candleWidth = 6f * density;
        risePaint.setColor(Color.parseColor("#03C087"));
        fallPaint.setColor(Color.parseColor("#E74E4E"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10f * density);
        gridPaint.setColor(Color.parseColor("#1A808080"));
    }

    public void setAdapter(ChartAdapter adapter) {
        // The observer is removed from the old adapter before switching, so a replaced data set no
        // longer redraws this view.
        if (this.adapter instanceof ChartDataSet) {
            ((ChartDataSet) this.adapter).changeObservable.unregisterObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter instanceof ChartDataSet) {
            ((ChartDataSet) adapter).changeObservable.registerObserver(dataObserver);
        }
        notifyChanged();
    }

    /**
     * Changes between beginUpdate and endUpdate are drawn once, at endUpdate.
     */
    public void beginUpdate() {
        updating = true;
    }

    /**
     * Invalidates unconditionally, so a batch redraws once even if nothing changed inside it.
     */
    public void endUpdate() {
        updating = false;
        invalidate();
    }

    public void notifyChanged() {
        if (!updating) {
            invalidate();
        }
    }

    public void setValuePrecision(int precision) {
        valuePrecision = Math.max(0, precision);
    }

    public void setVolumePrecision(int precision) {
        volumePrecision = Math.max(0, precision);
    }

    public void setMainDrawLine(boolean line) {
        mainDrawLine = line;
        notifyChanged();
    }

    public void setMainStatus(Status status) {
        // A null status is stored as NONE, which turns the MA/BOLL overlay off.
        mainStatus = status == null ? Status.NONE : status;
        notifyChanged();
    }

    public void setChildDraw(int type) {
        // Any negative value hides the child chart in onDraw, not just -1; values above 2 fall
        // through to the RSI branch of childValues.
        childDraw = type;
        notifyChanged();
    }

    public void hideChildDraw() {
        childDraw = -1;
        notifyChanged();
    }

    public void showVolume() {
        volumeVisible = true;
        notifyChanged();
    }

    public void hideVolume() {
        volumeVisible = false;
        notifyChanged();
    }

    /**
     * Scrolls back so the newest candle is at the right edge.
     */
    public void showLatest() {
        scrollOffset = 0;
        notifyChanged();
    }

    public int getEntryCount() {
        return adapter == null ? 0 : adapter.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // moved counts whole candles dragged: at 12 px per candle a 30 px drag gives 2,
                // and lastTouchX advances only when moved is non-zero, so the 6 px left over carry
                // into the next move. Dragging right raises scrollOffset, which reveals older
                // candles.
                int moved = (int) ((event.getX() - lastTouchX) / candleWidth);
                if (moved != 0) {
                    // Keeps at least one screen of candles: with 100 entries and 60 visible, the
                    // offset stays within 0 to 40.
                    int max = Math.max(0, getEntryCount() - visibleCount());
                    scrollOffset = Math.max(0, Math.min(max, scrollOffset + moved));
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public int visibleCount() {
        // At least 1, so an unlaid-out view never yields a zero-width window or scroll bound.
        return Math.max(1, (int) (getWidth() / candleWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getEntryCount();
        // Example: 100 entries, scrollOffset 10 and 60 visible give drawStart 30 and drawEnd 90.
        // Both are set before the early return, so drawOverlay and drawChild always see the
        // current window.
        drawEnd = Math.max(0, size - scrollOffset);
        drawStart = Math.max(0, drawEnd - visibleCount());
        float width = getWidth();
        float height = getHeight();
        if (size == 0 || width <= 0 || height <= 0) {
            return;
        }
        boolean simple = drawOptions != null && drawOptions.simpleMode;
        boolean child = childDraw >= 0 && !simple;
        boolean volume = volumeVisible && !simple;
        // The main area takes 60% of the height with both the child chart and volume, 75% with one
        // of them and 95% with neither; volume takes the next 20% and the child chart the rest.
        float mainBottom = height * (child && volume ? 0.6f : child || volume ? 0.75f : 0.95f);
        float volumeBottom = volume ? mainBottom + height * (child ? 0.2f : 0.2f) : mainBottom;
        // A margin of 1.5 text heights above the main area leaves room for the max price label.
        float top = textPaint.getTextSize() * 1.5f;
        for (int i = 1; i < 4; i++) {
            float y = top + (mainBottom - top) * i / 4f;
            canvas.drawLine(0, y, width, y, gridPaint);
        }

        // price range of the visible candles and overlays
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float maxVolume = 0f;
        for (int i = drawStart; i < drawEnd; i++) {
            ChartEntry e = adapter.getItem(i);
            max = Math.max(max, mainDrawLine ? e.getClosePrice() : e.getHighPrice());
            min = Math.min(min, mainDrawLine ? e.getClosePrice() : e.getLowPrice());
            // BOLL bands widen the range only once they are computed (upper non-zero), and MA
            // values of 0 are skipped, matching drawOverlay, which skips zeros too.
            if (!simple && mainStatus == Status.BOLL && e.getBollUpper() != 0f) {
                max = Math.max(max, e.getBollUpper());
                min = Math.min(min, e.getBollLower());
            } else if (!simple && !mainDrawLine && mainStatus == Status.MA) {
                for (float ma : new float[]{e.getMa5(), e.getMa10(), e.getMa30()}) {
                    if (ma != 0f) {
                        max = Math.max(max, ma);
                        min = Math.min(min, ma);
                    }
                }
            }
            maxVolume = Math.max(maxVolume, e.getVolume());
        }
        // A flat window, where every price is equal, gets a range of 1 so that scale never divides
        // by zero.
        if (max <= min) {
            max = min + 1f;
        }
        // y = top + (max - price) * scale puts max at top and min at mainBottom: with top 30,
        // mainBottom 330, max 110 and min 100, scale is 30 and price 105 lands at y 180.
        float scale = (mainBottom - top) / (max - min);
        // Bodies and volume bars fill 70% of the slot width, leaving a gap between candles.
        float half = candleWidth * 0.35f;

        Path closePath = new Path();
        for (int i = drawStart; i < drawEnd; i++) {
            ChartEntry e = adapter.getItem(i);
            // Each entry sits at the centre of its slot, counted from the left edge of the window.
            float x = (i - drawStart + 0.5f) * candleWidth;
            if (mainDrawLine) {
                float y = top + (max - e.getClosePrice()) * scale;
                if (i == drawStart) {
                    closePath.moveTo(x, y);
                } else {
                    closePath.lineTo(x, y);
                }
            } else {
                Paint paint = e.getClosePrice() >= e.getOpenPrice() ? risePaint : fallPaint;
                float high = top + (max - e.getHighPrice()) * scale;
                float low = top + (max - e.getLowPrice()) * scale;
                float open = top + (max - e.getOpenPrice()) * scale;
                float close = top + (max - e.getClosePrice()) * scale;
                canvas.drawLine(x, high, x, low, paint);
                // The body is at least 1 px tall, so a candle whose open equals its close still
                // shows as a line.
                canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(Math.max(open, close), Math.min(open, close) + 1f), paint);
            }
            if (volume && maxVolume > 0f) {
                // Bars scale to the window's largest volume, and the tallest reaches up to top/2
                // below mainBottom, which leaves a gap under the main area.
                float vTop = volumeBottom - (volumeBottom - mainBottom - top / 2f) * e.getVolume() / maxVolume;
                canvas.drawRect(x - half, vTop, x + half, volumeBottom, e.getClosePrice() >= e.getOpenPrice() ? risePaint : fallPaint);
            }
        }
        if (mainDrawLine) {
            linePaint.setColor(Color.parseColor("#4C89F5"));
            canvas.drawPath(closePath, linePaint);
        }
        // Overlays share max and scale with the candles, so the lines and candles line up.
        if (!simple && !mainDrawLine && mainStatus != Status.NONE) {
            if (mainStatus == Status.MA) {
                drawOverlay(canvas, 0, top, max, scale, Color.parseColor("#F5A623"));
                drawOverlay(canvas, 1, top, max, scale, Color.parseColor("#4C89F5"));
                drawOverlay(canvas, 2, top, max, scale, Color.parseColor("#B04CF5"));
            } else {
                drawOverlay(canvas, 3, top, max, scale, Color.parseColor("#F5A623"));
                drawOverlay(canvas, 4, top, max, scale, Color.parseColor("#4C89F5"));
                drawOverlay(canvas, 5, top, max, scale, Color.parseColor("#B04CF5"));
            }
        }
        if (child) {
            // The child area starts half a margin below the volume area and runs to the bottom of
            // the view.
            drawChild(canvas, volumeBottom + top / 2f, height);
        }
        canvas.drawText(format(max, valuePrecision), 0, top - 2f, textPaint);
        canvas.drawText(format(min, valuePrecision), 0, mainBottom - 2f, textPaint);
        if (volume) {
            canvas.drawText(format(maxVolume, volumePrecision), 0, mainBottom + textPaint.getTextSize(), textPaint);
        }
    }

    /**
     * kind: 0 MA5, 1 MA10, 2 MA30, 3 BOLL upper, 4 BOLL mid, 5 BOLL lower; a 0 value (window not
     * yet full) is skipped.
     */
    public void drawOverlay(Canvas canvas, int kind, float top, float max, float scale, int color) {
        Path path = new Path();
        boolean started = false;
        for (int i = drawStart; i < drawEnd; i++) {
            ChartEntry e = adapter.getItem(i);
            float value = kind == 0 ? e.getMa5() : kind == 1 ? e.getMa10() : kind == 2 ? e.getMa30()
                    : kind == 3 ? e.getBollUpper() : kind == 4 ? e.getBollMid() : e.getBollLower();
            if (value == 0f) {
                continue;
            }
            float x = (i - drawStart + 0.5f) * candleWidth;
            float y = top + (max - value) * scale;
            // The path starts at the first non-zero value, so a gap at the start of the window is
            // skipped rather than drawn up from 0.
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
    }

    public void drawChild(Canvas canvas, float top, float bottom) {
        // The child chart has its own range, taken over all of its lines in the window and
        // independent of the price scale.
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = drawStart; i < drawEnd; i++) {
            ChartEntry e = adapter.getItem(i);
            float[] values = childValues(e);
            for (float v : values) {
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        float scale = (bottom - top) / (max - min);
        Path first = new Path();
        Path second = new Path();
        for (int i = drawStart; i < drawEnd; i++) {
            float[] values = childValues(adapter.getItem(i));
            float x = (i - drawStart + 0.5f) * candleWidth;
            float y1 = top + (max - values[0]) * scale;
            // With a single line (KDJ k or RSI), both paths follow the same values and the second
            // is drawn over the first.
            float y2 = top + (max - values[values.length - 1]) * scale;
            if (i == drawStart) {
                first.moveTo(x, y1);
                second.moveTo(x, y2);
            } else {
                first.lineTo(x, y1);
                second.lineTo(x, y2);
            }
        }
        linePaint.setColor(Color.parseColor("#F5A623"));
        canvas.drawPath(first, linePaint);
        linePaint.setColor(Color.parseColor("#4C89F5"));
        canvas.drawPath(second, linePaint);
    }

    /**
     * The lines of the child chart for one entry: MACD dif and dea, KDJ k, RSI alone.
     */
    public float[] childValues(ChartEntry e) {
        if (childDraw == 0) {
            return new float[]{e.getDif(), e.getDea()};
        } else if (childDraw == 1) {
            return new float[]{e.getK()};
        }
        // RSI is only available on CandleData entries; other entry types plot 0.
        return new float[]{e instanceof app.home.chart.CandleData ? ((app.home.chart.CandleData) e).rsi : 0f};
    }

    public static String format(float value, int precision) {
        // NaN and infinity cannot be turned into a BigDecimal, so they print as "--".
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "--";
        }
        // Float.toString keeps the short decimal form, so 1.1f formats as 1.10 at precision 2
        // without stray binary digits; HALF_UP turns 2.345 into 2.35.
        return new BigDecimal(Float.toString(value)).setScale(precision, RoundingMode.HALF_UP).toPlainString();
    }
}
