/*
 * Reloads the open-position list on every emitted value while the fragment is alive.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import com.zentatix.android.derivatives.options.fragment.OptionsOpenPositionListFragment;

public final class OpenPositionRefreshObserver implements Observer<Integer> {
    
    public OpenPositionRefreshObserver(final OptionsOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(Integer result) {
        // The Integer itself is not read; any value, including null, triggers the same refresh.
        if (FragmentUtils.isFragmentAlive(this.fragment)) {
            this.fragment.presenter.refresh();
        }
    }
    
    public final OptionsOpenPositionListFragment fragment;
}
