/*
 * Callback contract notifying a listener that an integer index changed.
 */
package app.market.listener;

public interface IntCallback {
    void onIndexChanged(int sub);
}
