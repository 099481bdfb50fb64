/*
 * Reacts to a market selection by switching the activity's presenter to the new symbol, refreshing
 * the header and reloading data. Null values, a missing presenter and re-selecting the current
 * symbol are all ignored.
 */
package app.swap.details.observer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import com.zentatix.android.market.swap.presenter.SwapIndexDetailsPresenter;

public final class MarketDataObserver implements Observer {
    public final SwapIndexDetailsActivity activity;

    public MarketDataObserver(SwapIndexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SwapIndexDetailsActivity activity = this.activity;
        MarketData data = (MarketData) value;
        if (data != null) {
            SwapIndexDetailsPresenter presenter = activity.presenter;
            // Only switch when a different market was picked
            if (presenter != null && !TextUtils.equals(data.getCode(), presenter.getSymbol())) {
                // The switch runs before refreshHeader and refresh2, so both run after the
                // presenter holds the new symbol. The price-type picker calls switchSymbol with
                // true instead of false.
                activity.presenter.switchSymbol(data, false);
                activity.refreshHeader();
                activity.presenter.refresh2();
            }
        }
    }
}
