/*
 * Single callback that runs when a refresh is requested; the implementer decides what refreshing
 * means.
 */
package app.ui.callback;

public interface OnRefreshListener {
    void onRefresh();
}
