/*
 * Reloads the personal-assets list through the fragment's presenter on any Integer event, but only
 * while the fragment is active.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;

public final class PersonalAssetsRefreshObserver implements Observer {

    public final SwapPersonalAssetsListFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapPersonalAssetsListFragment fragment = this.fragment;
        Integer value = (Integer) arg;

        if (FragmentUtils.isFragmentActive(fragment)) {
            // A null presenter skips the load, so an event that arrives before the presenter
            // exists does nothing.
            if (fragment.presenter != null) {
                fragment.presenter.loadAssets();
            }
        }
    }

    public PersonalAssetsRefreshObserver(SwapPersonalAssetsListFragment fragment) {
        this.fragment = fragment;
    }
}
