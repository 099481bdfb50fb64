/*
 * Forwards each Boolean notice to SwapFundRecordActivity.setLoadMoreEnabled to switch loading of
 * further pages on or off. A null notice is skipped, so the setting keeps its last value.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.SwapFundRecordActivity;

public final class SwapFundLoadingObserver implements Observer {
    public final SwapFundRecordActivity activity;

    public SwapFundLoadingObserver(SwapFundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object notice) {
        SwapFundRecordActivity activity = this.activity;
        Boolean result = (Boolean) notice;
        if (result != null) {
            activity.setLoadMoreEnabled(result);
        }
    }

}
