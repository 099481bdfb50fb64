/*
 * Static wall clock from System.currentTimeMillis, so timestamps follow device time changes.
 */
package trace.agent.core.base;

/**
 * The clock that trace records take their timestamp from, in milliseconds since the epoch.
 */
public final class TimeSource {
    private TimeSource() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
