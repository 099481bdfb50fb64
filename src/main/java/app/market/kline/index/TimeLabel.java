/*
 * Keeps a chart label's position, text and date format. The timestamp argument is not stored.
 */
package app.market.kline.index;

import java.text.SimpleDateFormat;

/**
 * 时间文字标签
 */
public class TimeLabel {
    public int index;
    public String label;
    public SimpleDateFormat dateFormat;

    public TimeLabel(int index, String origin, long timestamp, SimpleDateFormat dateFormat) {
        this.index = index;
        this.label = origin;
        this.dateFormat = dateFormat;
    }
}
