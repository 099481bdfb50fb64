/*
 * Applies an open-position mode to the trading presenter. It sets the order parameter, shows
 * loading on the view and records the mode in the presenter's SwapOrderConfig. The mode is also
 * saved in the default key-value store unless the config is limitOnly.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import app.util2.KeyValueStore;

import swap.settings.util.SwapOrderConfig;

public final class OpenPositionModeObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapTradingFragment fragment = this.fragment;
        Integer mode = (Integer) arg;

        SwapTradingPresenter presenter = fragment.presenter;

        // A null value is treated as mode 0 before it is used anywhere.
        if (mode == null) {
            mode = 0;
        }
        int modeValue = mode;
        presenter.orderParams.setNew_open_pos(modeValue);
        presenter.view.showLoading();
        // 持久化
        SwapOrderConfig config = presenter.formatter;
        config.openPositionMode = modeValue;
        // When limitOnly is set, the mode lives only in the config, and any previously stored mode
        // stays unchanged.
        if (!config.limitOnly) {
            KeyValueStore store = KeyValueStore.createDefault();
            if (store.isAvailable()) {
                store.mmkv.putInt("swap_open_position_mode", modeValue);
            }
        }
    }

    public OpenPositionModeObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
