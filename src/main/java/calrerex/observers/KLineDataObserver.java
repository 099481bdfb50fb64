/*
 * Pushes a new candle data set into the fragment's kline chart while the fragment is active,
 * applying the presenter's price and volume precision first. Every chart change is wrapped between
 * beginUpdate and endUpdate. A null emission clears the data set instead of drawing it.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.klinechart.KLineChartView;
import com.zentatix.android.market.data.KLineData;

import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.util3.FragmentUtils;

public final class KLineDataObserver implements Observer {
  public final CalreRexFragment fragment;

  public KLineDataObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    KLineData kLineData = (KLineData) value;
    // Emissions that arrive while the fragment is not active are dropped, not queued.
    if (FragmentUtils.isActive(calreRexFragment)) {

      CalreRexDetailHolder viewHolder = calreRexFragment.viewHolder;
      int pricePrecision = calreRexFragment.presenter.getPricePrecision();
      int volumePrecision = calreRexFragment.presenter.symbol.getVolume_precision();

      KLineChartView klineChart = viewHolder.klineChart;

      // The chart and its data set must both be bound; if either is null, nothing is touched,
      // including the precision.
      if (klineChart != null && viewHolder.tradeInfo != null) {
        klineChart.beginUpdate();

          viewHolder.klineChart.setValuePrecision(pricePrecision);
          viewHolder.klineChart.setVolumePrecision(volumePrecision);

        // Null data clears tradeInfo without calling notifyDataChanged or notifyChanged.
        if (kLineData != null) {
          viewHolder.tradeInfo.setData(kLineData.getEntitys());
          viewHolder.tradeInfo.notifyDataChanged();

            viewHolder.klineChart.setMainDrawLine(true);
            viewHolder.klineChart.notifyChanged();
        } else {
          viewHolder.tradeInfo.clear();
        }
          // Reached on both branches, so each beginUpdate is matched by an endUpdate.
          viewHolder.klineChart.endUpdate();
      }
    }
  }
}
