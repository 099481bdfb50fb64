/*
 * Shows or hides the trading fragment's loading view from a Boolean flag. Nothing happens while
 * the view doesn't exist.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

public final class LoadingStateObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        Boolean show = (Boolean) p;
        if (fragment.loadingView != null) {
            // Auto-unboxing here means a null value throws a NullPointerException rather than
            // counting as false.
            if (show) {
                fragment.loadingView.show();
            } else {
                fragment.loadingView.hide();
            }
        }
    }

    public LoadingStateObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
