/*
 * Shows the posted coin history in the select-coin header. The history title is hidden for a null
 * or empty list and shown otherwise. Its text is the withdrawal title or the search title, chosen
 * by the header's isWithdraw flag, and the list goes to the history adapter. Nothing changes while
 * the activity has no header view.
 */
package app.asset.coinselect;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.view.SearchCoinHeaderView;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

import java.util.List;

public class SelectCoinHistoryObserver implements Observer {
    public final SelectCoinActivity activity;

    public SelectCoinHistoryObserver(SelectCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List history = (List) o;
        SearchCoinHeaderView headerView = activity.searchCoinHeaderView;
        if (null != headerView) {
            headerView.historyTitleView.setVisibility(AppUtils.isListEmpty(history) ? View.GONE : View.VISIBLE);
            headerView.historyTitleView.setText(headerView.isWithdraw ? R.string.withdrawal_history_title : R.string.search_history_title);
            BaseQuickAdapter historyAdapter = headerView.historyAdapter;
            if (null != historyAdapter) {
                historyAdapter.setNewData(history);
            }
        }
    }
}
