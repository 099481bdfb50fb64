/*
 * Holds the state for an order list on the details screen: a list of placeholder orderbook rows,
 * and a MapLimitCalculator configured from the hosting activity's market data. The row count and
 * row limit both depend on whether the presenter's context is a MarketDetailsActivity; any other
 * context gets fixed fallbacks. The constructor needs the presenter to already expose its context
 * and symbol.
 */
package app.market.details2;

import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.market.presenter.DetailsEntrustOrderListPresenter;

import app.common.util.AppUtils;
import app.market.chart.MapLimitCalculator;
import app.market.kline.index.OrderbookPair;

import java.util.ArrayList;
import java.util.List;

public class EntrustOrderListModel {
    public List<OrderbookData> orderbooks = new ArrayList<>();
    public List<OrderbookPair> items;
    public MapLimitCalculator adapter = new MapLimitCalculator();

    public DetailsEntrustOrderListPresenter presenter;
    public OrderbookData placeholder = new OrderbookData(true);
    public int defaultRowCount = 10;

    /**
     * The row limit comes from the activity's index mode size; any other context gets 5.
     */
    public int getRowLimit() {
        if (presenter.getContext() instanceof MarketDetailsActivity) {
            return ((MarketDetailsActivity) presenter.getContext()).getIndexMode().getSize();
        }
        return 5;
    }

    public EntrustOrderListModel(DetailsEntrustOrderListPresenter presenter) {
        this.presenter = presenter;
        // Field initializers have already run at this point, so computeRowCount sees
        // defaultRowCount as 10.
        int rowCount = computeRowCount();
        List<OrderbookPair> data = new ArrayList<>();
        // Fills orderbooks with rowCount placeholder rows, e.g. 15 for a market that is neither
        // options nor swap; items is left as an empty list.
        for (int i = 0; i < rowCount; i++) {
            OrderbookData placeholder = new OrderbookData(true);
            orderbooks.add(placeholder);
        }
        this.items = data;
        boolean swapEnabled = false;
        String pricePrecision = null;
        if (presenter.getContext() instanceof MarketDetailsActivity) {
            MarketData marketData = ((MarketDetailsActivity) presenter.getContext()).getIndexMode().marketData;
            pricePrecision = marketData.getDefault_price_precision();
            swapEnabled = AppUtils.isSwapCoinViaHelper(marketData);
        }
        // Replaces the calculator created by the field initializer. With a context that is not the
        // activity, swap stays false and precision stays null.
        this.adapter = new MapLimitCalculator(swapEnabled);
        adapter.key = presenter.symbol;
        adapter.defaultValue = getRowLimit();
        adapter.computeLimit(pricePrecision);
    }

    /**
     * Options markets get 5 rows, swap markets 10 and all others 15; outside
     * MarketDetailsActivity, defaultRowCount is returned.
     */
    public final int computeRowCount() {
        int rowCount = defaultRowCount;
        if (presenter.getContext() instanceof MarketDetailsActivity) {
            MarketDetailsActivity activity = (MarketDetailsActivity) presenter.getContext();
            MarketData cs = activity.getIndexMode().marketData;
            if (AppUtils.isOptionsCoinViaHelper(cs)) {
                rowCount = 5;
            } else if (AppUtils.isSwapCoinViaHelper(cs)) {
                rowCount = 10;
            } else {
                rowCount = 15;
            }
        }
        return rowCount;
    }
}
