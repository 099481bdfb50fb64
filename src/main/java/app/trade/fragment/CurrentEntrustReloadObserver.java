/*
 * Any Integer emission asks the fragment to refresh, and the value itself is ignored.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

import app.util3.FragmentUtils;

/**
 * Observer to trigger list reload for current entrust fragment.
 */
public final class CurrentEntrustReloadObserver implements Observer<Integer> {

    public final CurrentEntrustFragment fragment;

    public CurrentEntrustReloadObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer v) {
        // Refreshes are skipped while the fragment is not active, and emissions that arrive then
        // are dropped rather than queued.
        if (FragmentUtils.isFragmentActive(fragment)) {
            fragment.onRefreshRequested();
        }
    }
}
