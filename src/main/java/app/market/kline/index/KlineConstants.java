/*
 * Holds chart period lengths in milliseconds, each built from the one-minute base, so larger
 * periods are exact multiples of it.
 */
package app.market.kline.index;

/**
 * K-line periods in milliseconds, keyed in KLineIndexSettings by time type (3 = "kline-1min",
 * 4 = "kline-5min" ... 10 = "kline-1month").
 */
public class KlineConstants {
    /** Length of the one-minute candle that the socket pushes. */
    public static final int interval = 60000;
    /**
     * Same value as interval, under a second name.
     */
    public static final int DEFAULT_INTERVAL = interval;
    /** Time type of the one-minute period, the chart's default. */
    public static final int defaultType = 3;

    /**
     * The L suffix keeps these products in long arithmetic; ONE_MONTH is a fixed 30 days,
     * 2,592,000,000 ms, which would overflow an int.
     */
    public static final long FIVE_MINUTE = 5 * 60000L;
    public static final long FIFTEEN_MINUTE = 15 * 60000L;
    public static final long THIRTY_MINUTE = 30 * 60000L;
    public static final long SIXTY_MINUTE = 60 * 60000L;
    public static final long FOUR_HOUR = 4 * SIXTY_MINUTE;
    public static final long EIGHT_HOUR = 8 * SIXTY_MINUTE;
    public static final long ONE_DAY = 24 * SIXTY_MINUTE;
    public static final long ONE_WEEK = 7 * ONE_DAY;
    public static final long ONE_MONTH = 30 * ONE_DAY;
}
