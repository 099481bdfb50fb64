/*
 * Turns a chosen percentage into an order quantity for the market take-profit/stop-loss form. It
 * writes the quantity to the presenter's order parameters and mirrors it in the quantity field.
 */
package app.swap.listener;

import android.text.TextUtils;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapMarketTPSLPresenter;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;

import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

public final class MarketPercentageListener implements SelectPercentageStyle2Layout.SelectPercentageStyle2Listener {
    public final SwapMarketTPSLFragment tpslFragment;

    @Override
    public final void onPercentSelected(String p) {
        SwapMarketTPSLPresenter presenter = tpslFragment.presenter;
        String quantity;
        // A null or empty selection clears the quantity instead of computing one.
        if (TextUtils.isEmpty(p)) {
            quantity = "";
        } else {
            // Computes p percent of the maximum volume, formatted with the presenter's multiple,
            // to as many decimal digits as the volume precision allows.
            quantity = NumberUtil.percentOf(SwapUiUtils.formatVolume(presenter.orderParams.getMaxVol(), presenter.multiple), p, SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));
        }
        presenter.orderParams.setVolume(quantity);
        tpslFragment.tradingQuantityTV.setText(quantity);
    }

    public MarketPercentageListener(SwapMarketTPSLFragment t) {
        this.tpslFragment = t;
    }
}
