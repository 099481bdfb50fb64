package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

/**
 * Observer to trigger list reload for history entrust fragment.
 * When the reload value changes, requests a refresh.
 */
public class HistoryEntrustReloadObserver implements Observer<Integer> {

    /**
     * Refreshes on every value, including null, and does not check whether the fragment is active.
     */
    public final HistoryEntrustFragment fragment;

    public HistoryEntrustReloadObserver(HistoryEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        fragment.onRefreshRequested();
    }
}
