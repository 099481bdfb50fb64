/*
 * Passes each non-null Boolean to the fragment's setLoadMoreEnabled, so true turns load-more on
 * and false turns it off; a null value changes nothing.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

/**
 * Observer that passes the load-more enabled state to the fragment.
 */
public final class CurrentEntrustProgressObserver implements Observer<Boolean> {

    public final CurrentEntrustFragment fragment;

    public CurrentEntrustProgressObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean v) {
        if (v != null) {
            fragment.setLoadMoreEnabled(v);
        }
    }
}
