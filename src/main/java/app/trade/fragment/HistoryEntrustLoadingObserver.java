package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

/**
 * Observer for the no-more-data state of the history entrust fragment.
 * A true value also enables load-more.
 */
public class HistoryEntrustLoadingObserver implements Observer<Boolean> {

    /**
     * false sets only no-more-data; true also forces load-more on first.
     */
    public final HistoryEntrustFragment fragment;

    public HistoryEntrustLoadingObserver(HistoryEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loadState) {
        if (loadState != null) {
            if (loadState) {
                this.fragment.setLoadMoreEnabled(true);
            }
            this.fragment.setNoMoreData(loadState);
        }
    }
}
