/*
 * Applies an indicator configuration change to the chart's data holder. An enabled config adds its
 * handler; a disabled one passes the handler to replaceLast. A missing view holder, data holder,
 * config or handler skips the change.
 */
package app.alvedor.ui.observers;

import androidx.lifecycle.Observer;

import app.home.chart.ChartDataSet;
import app.home.chart.CandleData;
import app.alvedor.share.AlveDorPageBinder;
import app.market.kline.index.IndexConfig;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;

public final class KlineIndicatorToggleObserver implements Observer {
    public final AlveDorFragment fragment;

    public KlineIndicatorToggleObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object indexConfig) {
        AlveDorFragment fragment = this.fragment;
        IndexConfig config = (IndexConfig) indexConfig;
        AlveDorPageBinder binder = fragment.viewHolder;
        if (binder != null) {
            ChartDataSet dataHolder = binder.dataHolder;
            if (dataHolder != null && config != null) {
                // The handler is what reaches the data holder in both branches, so a config
                // without one changes nothing.
                CandleData handler = config.handler;
                if (handler != null) {
                    if (config.enabled) {
                        dataHolder.add(handler);
                    } else {
                        dataHolder.replaceLast(handler);
                    }
                }
            }
        }
    }
}
