/*
 * Connects SelectCoinActivity to history clicks from the search header view. The listener keeps
 * only the activity reference given at construction.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.view.SearchCoinHeaderView;

public class SelectCoinSearchListener implements SearchCoinHeaderView.OnHistoryClickListener {
    public final SelectCoinActivity activity;

    public SelectCoinSearchListener(SelectCoinActivity activity) {
        this.activity = activity;
    }
}
