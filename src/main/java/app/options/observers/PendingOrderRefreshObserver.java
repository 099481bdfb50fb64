/*
 * Reloads the pending-order list when the observed value changes, but only after the presenter has
 * made a request.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import com.zentatix.android.derivatives.options.fragment.OptionsPendingOrderListFragment;

public final class PendingOrderRefreshObserver implements Observer<Integer> {
    
    public PendingOrderRefreshObserver(final OptionsPendingOrderListFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(Integer state) {
        // Until presenter.requested is true, changes are ignored, so this observer never starts
        // the first load itself.
        if (FragmentUtils.isFragmentAlive(this.fragment) && this.fragment.presenter.requested) {
            this.fragment.presenter.refresh();
        }
    }
    
    public final OptionsPendingOrderListFragment fragment;
}
