/*
 * Loads a new K-line data set into the chart. It first applies the symbol's price and volume
 * precision, then fills or clears the chart's data holder, all inside one beginUpdate and
 * endUpdate pair. Both the view holder and the presenter must exist, and precision is read from
 * the presenter helper's symbol on every update.
 */
package app.alvedor.ui.observers;

import androidx.lifecycle.Observer;

import app.alvedor.share.AlveDorPageBinder;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.klinechart.KLineChartView;
import com.zentatix.android.market.data.KLineData;

public final class KlineDataObserver implements Observer {
    public final AlveDorFragment fragment;

    public KlineDataObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object klineData) {
        AlveDorFragment fragment = this.fragment;
        // A null value is accepted and clears the holder instead of loading entries.
        KLineData data = (KLineData) klineData;
        AlveDorPageBinder binder = fragment.viewHolder;
        if (binder != null) {
            AlveDorPresenter presenter = fragment.presenter;
            if (presenter != null) {
                int pricePrecision = presenter.helper.symbol.getPrice_precision();
                int volumePrecision = fragment.presenter.helper.symbol.getVolume_precision();
                KLineChartView kLineChartView = binder.klineChart;
                if (kLineChartView != null) {
                    // Precision and data change between beginUpdate and endUpdate, and endUpdate
                    // is reached on both branches below.
                    kLineChartView.beginUpdate();
                    binder.klineChart.setValuePrecision(pricePrecision);
                    binder.klineChart.setVolumePrecision(volumePrecision);
                    if (data != null) {
                        binder.dataHolder.setData(data.getEntitys());
                        binder.dataHolder.notifyDataChanged();
                        // The holder is notified first, then the chart; the null branch makes
                        // neither call and only clears.
                        binder.klineChart.notifyChanged();
                    } else {
                        binder.dataHolder.clear();
                    }
                    binder.klineChart.endUpdate();
                }
            }
        }
    }
}
