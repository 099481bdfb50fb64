/*
 * Reloads the open-position list through the fragment's presenter on any Integer event, but only
 * while the fragment is active. An event that arrives while it is inactive does nothing.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;

public final class OpenPositionReloadObserver implements Observer {

    public final SwapOpenPositionListFragment fragment;

    public OpenPositionReloadObserver(SwapOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        SwapOpenPositionListFragment fragment = this.fragment;
        Integer event = (Integer) arg;

        if (FragmentUtils.isFragmentActive(fragment)) {
            fragment.presenter.fetchPositions();
        }
    }
}
