/*
 * Listens for event strings on the trading page and drives the presenter's reload and the shared
 * subscription manager. Events that arrive while the page isn't ready are dropped, liquidations
 * included.
 */
package app.swap.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

import app.market.subscription.SubscriptionManager;

/**
 * Any event refreshes an active fragment; only a "swap_liquidation" event also resubscribes the positions
 * handling.
 */
public final class LiquidationEventObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        String event = (String) p;
        if (fragment.isPageReady()) {
            fragment.presenter.reloadData();
            // TextUtils.equals tolerates a null event, which then leads only to the reload.
            if (TextUtils.equals(event, "swap_liquidation")) {
                // fromTestnet selects which environment's positions stream is renewed.
                SubscriptionManager.getInstance().resubscribeSwapPositions(fragment.presenter.fromTestnet);
            }
        }
    }

    public LiquidationEventObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
