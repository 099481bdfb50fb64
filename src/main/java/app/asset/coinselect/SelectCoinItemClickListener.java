/*
 * Handles a tap in the coin list of SelectCoinActivity. The presenter is told a coin was picked,
 * the app routes on to the tapped coin's target, and the selection screen closes. While the
 * presenter is null, taps are ignored.
 */
package app.asset.coinselect;

import android.view.View;

import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectCoinListPresenter;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

public class SelectCoinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectCoinActivity activity;

    public SelectCoinItemClickListener(SelectCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (activity.presenter != null) {
            CoinType item = (CoinType) baseQuickAdapter.getItem(position);
            SelectCoinListPresenter presenter = activity.presenter;
            String symbol = item.getCode();
            presenter.onCoinSelected();
            SelectCoinActivity.routeToCoinTarget(activity, item);
            // Finishing after routing takes the picker off the back stack, so going back from the
            // target screen does not return to it.
            activity.finish();
        }
    }

}
