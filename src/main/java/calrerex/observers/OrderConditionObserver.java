/*
 * Copies order-condition balances into the two buy panels of the trade layout. The rise panel
 * shows base_available and the fall panel shows avai_quota_limit, and each is labelled with
 * base_asset. Nothing happens before the trade layout is bound.
 */
package calrerex.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderConditionData;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;

public final class OrderConditionObserver implements Observer {

  public final CalreRexFragment fragment;

  public OrderConditionObserver(CalreRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    CalreRexFragment calreRexFragment = this.fragment;
    CalreRexOrderConditionData data = (CalreRexOrderConditionData) value;

    // viewHolder is dereferenced without a check, so it must already be set when a value arrives.
    CalreRexTradeLayout tradeLayout = calreRexFragment.viewHolder.tradeLayout;
    if (tradeLayout != null) {

      // buy rise
      CalreRexBuyLayout buyRiseLayout = tradeLayout.buyRiseLayout;
      String riseAvailable = data.getBase_available();
      String assetType = data.getBase_asset();
      buyRiseLayout.tvUnit.setText(assetType);
      buyRiseLayout.tvBalance.setText(riseAvailable);

      // buy fall
      CalreRexBuyLayout buyFallLayout = tradeLayout.buyFallLayout;
      // The fall side shows a quota limit rather than an available balance, while both sides share
      // the same asset unit.
      String fallAvailable = data.getAvai_quota_limit();
      String fallAssetType = data.getBase_asset();
      buyFallLayout.tvUnit.setText(fallAssetType);
      buyFallLayout.tvBalance.setText(fallAvailable);

    }
  }
}
