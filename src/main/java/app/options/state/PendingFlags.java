/*
 * Two busy flags; isIdle returns true only when both are false.
 */
package app.options.state;

public class PendingFlags {
    public boolean loading, refreshing;

    public boolean isIdle() {
        return !loading && !refreshing;
    }
}
