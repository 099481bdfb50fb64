/*
 * Refreshes the entrust-order adapter with new depth rows, first setting the quantity precision
 * the adapter should use. The precision comes from the market-details presenter when the orderbook
 * model's context is a MarketDetailsActivity.
 */
package app.market.details;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.adapter.DetailsEntrustOrderListAdapter;
import com.zentatix.android.market.fragment.DetailsEntrustOrderFragment;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;

import app.common.util.AppUtils;
import app.market.details2.EntrustOrderListModel;

import java.util.List;

public class EntrustOrderObserver implements Observer {
    public final DetailsEntrustOrderFragment fragment;

    public EntrustOrderObserver(DetailsEntrustOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List depthList = (List) o;
        DetailsEntrustOrderListAdapter adapter = fragment.adapter;
        // Without an adapter the whole update, including the precision, is skipped.
        if (adapter != null) {
            EntrustOrderListModel listModel = fragment.presenter.orderbook;
            int precision;
            // 在行情详情页中时精度取自 presenter，否则默认 2
            if (listModel.presenter.getContext() instanceof MarketDetailsActivity) {
                MarketDetailsPresenter presenter = ((MarketDetailsActivity) listModel.presenter.getContext()).getIndexMode();
                // When the market type is unsupported, precision is -1 rather than the presenter's
                // volumePrecision.
                precision = AppUtils.isSupported(presenter.marketData.getType()) ? presenter.volumePrecision : -1;
            } else {
                precision = 2;
            }
            // Precision is assigned before setNewData, so any rendering that setNewData triggers
            // sees the new value.
            adapter.quantityPrecision = precision;
            adapter.setNewData(depthList);
        }
    }
}
