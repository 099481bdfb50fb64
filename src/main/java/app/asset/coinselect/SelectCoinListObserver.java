/*
 * Loads the full coin list from each posted AssetCoinTypeResult into the select-coin adapter.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.data.AssetCoinTypeResult;

public class SelectCoinListObserver implements Observer {
    public final SelectCoinActivity activity;

    public SelectCoinListObserver(SelectCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AssetCoinTypeResult result = (AssetCoinTypeResult) o;
        if (null != result && AppUtils.isListNotEmpty(result.getAll())) {
            activity.adapter.setNewData(result.getAll());
        } else {
            // For a null result or an empty list, only the mIsUseEmpty flag is set, and rows
            // already in the adapter are left in place.
            activity.adapter.mIsUseEmpty = true;
        }
    }
}
