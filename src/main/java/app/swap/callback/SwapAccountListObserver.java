/*
 * Like SwapAccountEmptyObserver, it puts a non-empty coin list into the adapter or clears the
 * adapter and sets mIsUseEmpty. Here the null case is left to AppUtils.isListNotEmpty, and the
 * adapter is notified afterwards.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.ac.SwapAccountAvailableCoinListActivity;

import java.util.List;

public final class SwapAccountListObserver implements Observer<List> {
    public final SwapAccountAvailableCoinListActivity activity;

    @Override
    public void onChanged(List it) {
        SwapAccountAvailableCoinListActivity activity = this.activity;
        if (AppUtils.isListNotEmpty(it)) {
            activity.coinAdapter.setNewData(it);
        } else {
            activity.coinAdapter.setNewData(null);
            activity.coinAdapter.mIsUseEmpty = true;
            // Called after mIsUseEmpty changes, so the redraw sees the new flag.
            activity.coinAdapter.notifyDataSetChanged();
        }
    }

    public SwapAccountListObserver(SwapAccountAvailableCoinListActivity activity) {
        this.activity = activity;
    }
}
