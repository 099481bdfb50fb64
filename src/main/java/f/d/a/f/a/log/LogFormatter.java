/*
 * Shares one SimpleDateFormat for month, day and millisecond time, US locale.
 */
package f.d.a.f.a.log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogFormatter {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
}
