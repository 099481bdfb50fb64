/*
 * Reloads the trading presenter's data on any change, whatever the value, but only while the
 * fragment reports its page as ready.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

public final class SwapTradingRefreshObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        if (fragment.isPageReady()) {
            fragment.presenter.reloadData();
        }
    }

    public SwapTradingRefreshObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
