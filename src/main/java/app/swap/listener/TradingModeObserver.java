package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import app.swap.order.ui.SwapTradingSubscriber;

/**
 * Applies a new volume type to the trading presenter.
 */
public final class TradingModeObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapTradingFragment fragment = this.fragment;
        Integer mode = (Integer) arg;

        SwapTradingPresenter presenter = fragment.presenter;
        if (presenter != null) {
            int modeValue = mode;
            // a changed volume type resets the current order input
            if (presenter.volumeType != modeValue) {
                presenter.orderParams.reset();
                presenter.view.resetInputs();
                SwapTradingSubscriber subscriber = presenter.refreshController;
                if (subscriber != null) {
                    // The market stream restarts so updates tied to the old volume type stop
                    // arriving.
                    subscriber.unsubscribeMarket();
                    subscriber.subscribeMarket();
                }
                // Position volumes are shown again in the new unit.
                presenter.applyVolumePrecision();
            }
            // Stored after the reset so the comparison above used the previous value.
            presenter.volumeType = modeValue;
        }
    }

    public TradingModeObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
