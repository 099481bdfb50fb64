package swap.trading.listener;

/**
 * Callback pair that reports the take-profit and stop-loss switches of a TP/SL form as two
 * separate flags.
 */
public interface SwapLoadingListener {
    void onTpSwitchChanged(boolean checked);

    void onSlSwitchChanged(boolean checked);
}
