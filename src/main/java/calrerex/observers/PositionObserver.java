/*
 * Applies a single candle from an IndexConfig to the chart data set. When enabled is true, the
 * candle is appended as a new entry; when it is false, the candle overwrites the last entry.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;

import app.home.chart.CandleData;
import app.home.chart.ChartDataSet;
import app.market.kline.index.IndexConfig;

public final class PositionObserver implements Observer {
  public final CalreRexFragment fragment;

  public PositionObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object next) {
    CalreRexFragment fragment = this.fragment;
    IndexConfig indexConfig = (IndexConfig) next;

      ChartDataSet tradeInfo = fragment.viewHolder.tradeInfo;

      // A null config, a null handler or an unbound data set makes the emission a no-op.
      if (tradeInfo != null && indexConfig != null) {
          CandleData dataEntry = indexConfig.handler;

          if (dataEntry != null) {
              if (indexConfig.enabled) {
                  tradeInfo.add(dataEntry);
              } else {
                  tradeInfo.replaceLast(dataEntry);
              }

        }

    }

  }
}
