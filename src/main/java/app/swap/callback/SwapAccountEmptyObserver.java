/*
 * Loads a non-empty coin list into the activity's adapter. When the list is null or empty it
 * clears the adapter and sets mIsUseEmpty.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import com.zentatix.android.derivatives.swap.ac.SwapAccountAvailableCoinListActivity;

import java.util.List;

public final class SwapAccountEmptyObserver implements Observer<List> {
    public final SwapAccountAvailableCoinListActivity activity;

    @Override
    public void onChanged(List it) {
        SwapAccountAvailableCoinListActivity activity = this.activity;
        if (it != null && AppUtils.isListNotEmpty(it)) {
            activity.coinAdapter.setNewData(it);
        } else {
            activity.coinAdapter.setNewData(null);
            // This observer never sets mIsUseEmpty back to false, so a later non-empty list leaves
            // it true.
            activity.coinAdapter.mIsUseEmpty = true;
        }

    }

    public SwapAccountEmptyObserver(SwapAccountAvailableCoinListActivity activity) {
        this.activity = activity;
    }
}
