/*
 * Passes each Boolean emission to the distribution history fragment's setLoadMoreEnabled, called
 * through the fragment's BaseListFragment type.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.fragment.DestributionHistoryFragment;
import com.zentatix.android.base.component.activity.basic.BaseListFragment;

public final class DistributionLoadingObserver implements Observer {
    public final DestributionHistoryFragment fragment;

    public DistributionLoadingObserver(final DestributionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // The fragment is held as its BaseListFragment supertype, because setLoadMoreEnabled is
        // reached through that type.
        BaseListFragment listFragment = this.fragment;
        // A value that is not a Boolean fails this cast with ClassCastException.
        Boolean value = (Boolean) o;
        // A null emission is ignored, since unboxing it for setLoadMoreEnabled would throw.
        if (value != null) {
            listFragment.setLoadMoreEnabled(value);
        }
    }
}
