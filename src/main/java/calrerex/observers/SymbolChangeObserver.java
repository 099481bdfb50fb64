/*
 * Handles a switch to a new symbol. The presenter switches first; then the detail page drops state
 * tied to the old symbol and labels positions in the new symbol's quote asset.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.view.CalreRexPriceLayout;

import app.calrerex.detail.ui.CalreRexDetailHolder;

import java.util.List;

public final class SymbolChangeObserver implements Observer {
  public final CalreRexFragment fragment;

  public SymbolChangeObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object next) {
    CalreRexFragment calreRexFragment = this.fragment;
    CalreRexSymbolData newSymbol = (CalreRexSymbolData) next;

    calreRexFragment.presenter.switchSymbol(newSymbol);

    CalreRexDetailHolder holder = calreRexFragment.viewHolder;

    // reset the price layout
    CalreRexPriceLayout priceLayout = holder.priceLayout;
    if (priceLayout != null) {
      // Dashes replace the old symbol's values until new data for the new symbol is shown.
      priceLayout.tvMulValue.setText("-");
      priceLayout.tvStickValue.setText("-");
      priceLayout.tvPositionValue.setText("-");
    }

    // Clears the truncated price that CoinDataObserver stored for the old symbol; it is set again
    // on the next matching tick once symbolData is present.
    holder.symbolName = null;

    List<CalreRexOrderData> orderList = holder.orderList;
    if (orderList != null) {
      orderList.clear();
    }

      if (holder.orderListAdapter != null) {
          // Called with null, whereas CoinDataObserver passes each coin it receives.
          holder.orderListAdapter.updateCoinCache(null);
      }

    calreRexFragment.viewHolder.resetTradeLayouts();

    // quantity takes the new symbol's quote asset before the position label is refreshed on the
    // next line.
    calreRexFragment.viewHolder.quantity = newSymbol.getQuote_asset();
    calreRexFragment.viewHolder.updatePositionLabel();
  }
}
