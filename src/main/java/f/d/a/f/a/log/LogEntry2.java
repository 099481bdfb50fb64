/*
 * Plain mutable holder pairing a log message with its tag.
 */
package f.d.a.f.a.log;

public class LogEntry2 {
    public String message;
    public String tag;
}
