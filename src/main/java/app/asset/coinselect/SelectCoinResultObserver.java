/*
 * Shows each posted coin list in the select-coin adapter; a null or empty list clears the rows and
 * sets mIsUseEmpty instead.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.adapter.SelectCoinAdapter;

import java.util.List;

public class SelectCoinResultObserver implements Observer {
    public final SelectCoinActivity activity;

    public SelectCoinResultObserver(SelectCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List coins = (List) o;
        if (AppUtils.isListNotEmpty(coins)) {
            activity.adapter.setNewData(coins);
        } else {
            activity.adapter.setNewData(null);
            SelectCoinAdapter adapter = activity.adapter;
            adapter.mIsUseEmpty = true;
            // The flag is set after setNewData, so this extra notify makes the adapter redraw with
            // the flag in effect.
            adapter.notifyDataSetChanged();
        }
    }
}
