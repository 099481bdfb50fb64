/*
 * Distributes a quote to the detail page. The price layout shows the multiplier and the index
 * price truncated to the presenter's price precision. Both buy panels receive the quote and
 * recompute their price and maximum profit. Each section is skipped if its layout has not been
 * bound yet.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexPriceLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;

import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.util2.NumberUtil;

public final class QuoteObserver implements Observer {
  public final CalreRexFragment fragment;

  public QuoteObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    CalreRexQuoteData quoteData = (CalreRexQuoteData) value;
    CalreRexDetailHolder holder = calreRexFragment.viewHolder;

    // update the price layout
    CalreRexPriceLayout priceLayout = holder.priceLayout;
    if (priceLayout != null) {
      priceLayout.tvMulValue.setText(quoteData.getMultiplier());
      // The string resource is used as a format pattern whose only argument is the truncated index
      // price; the precision comes from the price layout's own presenter.
      priceLayout.tvStickValue.setText(String.format(priceLayout.getContext().getString(2131822189),
              NumberUtil.truncate(quoteData.getIndex_price(), priceLayout.presenter.getPricePrecision())));
    }

    CalreRexTradeLayout tradeLayout = holder.tradeLayout;

      if (tradeLayout != null) {
          CalreRexBuyLayout buyRiseLayout = tradeLayout.buyRiseLayout;
          // quoteData is assigned before refreshPrice and refreshMaxProfit so that both use this
          // quote; CoinDataObserver drives the same two refreshes after it sets basePrice.
          buyRiseLayout.quoteData = quoteData;
          buyRiseLayout.refreshPrice();
          buyRiseLayout.refreshMaxProfit();

          // 做空
          CalreRexBuyLayout buyFallLayout = tradeLayout.buyFallLayout;
          buyFallLayout.quoteData = quoteData;
          buyFallLayout.refreshPrice();
          buyFallLayout.refreshMaxProfit();
      }
  }
}
