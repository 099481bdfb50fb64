/*
 * One flag, false by default, so the full chart is drawn.
 */
package support.kit.base.tools.chart;

/**
 * Drawing switches of a K-line chart; simpleMode draws the main area only, without overlays,
 * volume or child chart.
 */
public class ChartDrawOptions {
    public boolean simpleMode;
}
