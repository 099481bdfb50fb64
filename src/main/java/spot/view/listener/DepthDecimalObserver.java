/*
 * Reacts to a newly chosen depth precision by showing its title in the layout's digits view. Only
 * when the decimal count differs from the presenter's does it resubscribe depth at the new
 * precision and redraw the depth price from the last trade.
 */
package spot.view.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.view.TradingDepthLayout;

public class DepthDecimalObserver implements Observer {
  public final TradingDepthLayout layout;

  public DepthDecimalObserver(TradingDepthLayout layout) {
    this.layout = layout;
  }

  @Override public void onChanged(Object data) {
    KeepDecimalData decimalData = (KeepDecimalData) data;
    if (decimalData != null) {
      TradingDepthLayout depthLayout = this.layout;
      int newPrecision = decimalData.getDecimal();
      String title = decimalData.getTitle();
      TextView digitsView = depthLayout.depthSelectDecimalDigitsTV;
      if (digitsView != null) {
        digitsView.setText(title);
      }
      SpotTradingPresenter presenter = depthLayout.presenter;
      if (presenter.pricePrecision != newPrecision) {
        // Unsubscribe, set, then subscribe: the new subscription is made only after pricePrecision
        // holds the new value.
        presenter.unsubscribeDepth();
        presenter.pricePrecision = newPrecision;
        presenter.subscribeDepth();
        SpotTradingPresenter currentPresenter = depthLayout.presenter;
        if (currentPresenter != null) {
          String lastTrade = currentPresenter.lastTrade;
          CoinData marketInfo = currentPresenter.marketInfo;
          // Without market info, the string 0 is passed as the previous trade price.
          depthLayout.updateDepthPrice(lastTrade, marketInfo != null ? marketInfo.getPreTrade() : "0");
        }
      }
    }
  }
}
