package swap.trading.listener;

/**
 * Callback pair that reports loading and refreshing state as two separate flags.
 */
public interface SwapLoadingListener {
    void onLoadingChanged(boolean loading);

    void onRefreshingChanged(boolean refreshing);
}
