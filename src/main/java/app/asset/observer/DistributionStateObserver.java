/*
 * Passes each Boolean emission to the distribution history fragment's setNoMoreData, called
 * through the fragment's BaseListFragment type.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.fragment.DestributionHistoryFragment;
import com.zentatix.android.base.component.activity.basic.BaseListFragment;

public final class DistributionStateObserver implements Observer {
    public final DestributionHistoryFragment fragment;

    public DistributionStateObserver(final DestributionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        BaseListFragment listFragment = this.fragment;
        // A value that is not a Boolean fails this cast with ClassCastException.
        Boolean value = (Boolean) o;
        // A null emission is ignored, since unboxing it for setNoMoreData would throw.
        if (value != null) {
            listFragment.setNoMoreData(value);
        }
    }
}
