package calrerex.observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;
import com.zentatix.android.market.api2.data.CoinData;

import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.util2.NumberUtil;

/**
 * Applies a coin tick to the order cache, the position label and, for the index symbol, the trade
 * layouts.
 */
public final class CoinDataObserver implements Observer {
  public final CalreRexFragment fragment;

  public CoinDataObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    CoinData coinData = (CoinData) value;
    CalreRexOrderListAdapter orderListAdapter = calreRexFragment.viewHolder.orderListAdapter;
      // The cache and label update for every coin, even when it is not the current index.
      if (orderListAdapter != null) {//更新币的缓存数据
          orderListAdapter.updateCoinCache(coinData);
      }
    calreRexFragment.viewHolder.updatePositionLabel();
    // Only ticks for the presenter's index code move prices; other coins stop here.
    if (TextUtils.equals(calreRexFragment.presenter.getIndexCode(), coinData.getSymbol())) {

      CalreRexDetailHolder holder = calreRexFragment.viewHolder;
      String trade = String.valueOf(coinData.getTrade());

      CalreRexTradeLayout tradeLayout = holder.tradeLayout;

        if (tradeLayout != null) {
            CalreRexBuyLayout buyRiseLayout = tradeLayout.buyRiseLayout;
            // basePrice is set first because refreshPrice and refreshMaxProfit both read it.
            buyRiseLayout.basePrice = trade;
            buyRiseLayout.refreshPrice();
            buyRiseLayout.refreshMaxProfit();

            // 做空
            CalreRexBuyLayout buyFallLayout = tradeLayout.buyFallLayout;
            buyFallLayout.basePrice = trade;
            buyFallLayout.refreshPrice();
            buyFallLayout.refreshMaxProfit();

        }

        // The truncated trade price is stored in symbolName at the symbol's price precision; the
        // holder gets its symbol data when the page is first shown, and a tick before that (the
        // page loaded behind the spot page) keeps the name as it is.
        if (holder.symbolData != null) {
            holder.symbolName = NumberUtil.truncate(trade, holder.symbolData.getPrice_precision());
        }
        // The position is redrawn with the stored amount so it picks up the new price.
        holder.updatePosition(holder.positionAmount);

    }
  }
}
