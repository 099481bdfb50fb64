/*
 * Stacks, from top to bottom, the title row, the time tabs, a chart that takes all leftover
 * height, the options block and a progress view, and starts hidden. The chart is wired to its own
 * ChartDataSet, which getKLineChartAdapter returns to callers that feed it candles. The tab row
 * reports time-type changes only after setKlineIndexProvider has handed it a KLineIndexSettings.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.klinechart.KLineChartView;

import app.home.chart.ChartDataSet;
import app.market.details2.KLineIndexSettings;

/**
 * Full-screen chart shown in landscape: title row, time tabs, its own chart with its own candles,
 * the collapsed options block and a progress indicator. Hidden (GONE) in portrait.
 */
public class LandscapeView extends LinearLayout {
    public LandscapeTitleLayout titleLayout;
    /**
     * The same title row, under the name the swap index page uses.
     */
    public LandscapeTitleLayout titleBar;
    public LandscapeTimeTabsLayout timeTabsLayout;
    public KLineChartView klineView;
    public ChartDataSet chartAdapter;
    public OptionsHiddenLayout optionsLayout;
    public ProgressImageView progressView;

    public LandscapeView(Context context) {
        this(context, null);
    }

    public LandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleLayout = new LandscapeTitleLayout(context);
        // Both fields refer to one object, so text set through either of them changes the same
        // row.
        titleBar = titleLayout;
        addView(titleLayout);
        timeTabsLayout = new LandscapeTimeTabsLayout(context);
        addView(timeTabsLayout);
        klineView = new KLineChartView(context);
        // A height of 0 with weight 1 makes the chart fill whatever vertical space the other
        // children leave.
        addView(klineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        chartAdapter = new ChartDataSet();
        // The adapter is created and attached only once, here; callers reach it through
        // getKLineChartAdapter rather than attaching a new one.
        klineView.setAdapter(chartAdapter);
        // HiddenLayoutMeasurer sizes the options block through ConstraintLayout params
        ConstraintLayout optionsHolder = new ConstraintLayout(context);
        optionsLayout = new OptionsHiddenLayout(context);
        optionsHolder.addView(optionsLayout, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(optionsHolder);
        progressView = new ProgressImageView(context, null);
        addView(progressView);
        progressView.hide();
        // The view stays GONE until some caller makes it visible.
        setVisibility(GONE);
    }

    public ChartDataSet getKLineChartAdapter() {
        return chartAdapter;
    }

    public void setKlineIndexProvider(KLineIndexSettings settings) {
        // The settings are only stored on the tab row; passing null leaves taps changing the
        // highlight without updating any settings.
        timeTabsLayout.indexSettings = settings;
    }
}
