/*
 * Listens for String events on the open-position list fragment. Only the "swap_liquidation" event,
 * and only while the fragment is active, makes the shared SubscriptionManager resubscribe to swap
 * positions.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;

import app.market.subscription.SubscriptionManager;

public final class LiquidationToggleObserver implements Observer {

    public final SwapOpenPositionListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        SwapOpenPositionListFragment fragment = this.fragment;
        String event = (String) o;

        if (FragmentUtils.isFragmentActive(fragment)) {
            // TextUtils.equals accepts null, so a null event simply fails the match, and any other
            // string does nothing.
            if (TextUtils.equals(event, "swap_liquidation")) {
                SubscriptionManager.getInstance().resubscribeSwapPositions(false);
            }
        }
    }

    public LiquidationToggleObserver(SwapOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }
}
