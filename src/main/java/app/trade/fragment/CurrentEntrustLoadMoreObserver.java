/*
 * Forwards each non-null no-more-data flag from LiveData to the fragment's setNoMoreData; a null
 * value leaves the fragment unchanged.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

/**
 * Observer for the no-more-data state of the list.
 */
public final class CurrentEntrustLoadMoreObserver implements Observer<Boolean> {

    public final CurrentEntrustFragment fragment;

    public CurrentEntrustLoadMoreObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean v) {
        if (v != null) {
            fragment.setNoMoreData(v);
        }
    }
}
