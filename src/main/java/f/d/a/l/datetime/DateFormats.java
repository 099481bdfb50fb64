/*
 * Holds shared SimpleDateFormat instances for the month-day-time, date-only and time-only patterns
 * as public static mutable fields, so every caller uses the same formatter objects.
 */
package f.d.a.l.datetime;

import java.text.SimpleDateFormat;

/**
 * 时间日期格式集中管理类
 */
public class DateFormats {
    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    public static SimpleDateFormat MONTH_DAY_TIME = new SimpleDateFormat("MM-dd HH:mm");

    public static SimpleDateFormat DATE_ONLY = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeOnly = new SimpleDateFormat("HH:mm");
}
