/*
 * Turns a chosen percentage into an order quantity for the limit take-profit/stop-loss form. It
 * writes the quantity to the presenter's order parameters and shows it in the quantity field.
 */
package app.swap.listener;

import android.text.TextUtils;

import com.zentatix.android.derivatives.swap.fragment.SwapLimitTPSLFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapLimitTPSLPresenter;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;

import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

public final class LimitPercentageListener implements SelectPercentageStyle2Layout.SelectPercentageStyle2Listener {
    public final SwapLimitTPSLFragment tpslFragment;

    @Override
    public final void onPercentSelected(String p) {
        SwapLimitTPSLPresenter presenter = tpslFragment.presenter;
        String quantity;
        // An empty or null choice clears the quantity in both places.
        if (TextUtils.isEmpty(p)) {
            quantity = "";
        } else {
            // Takes p percent of the maximum volume after formatting it with the presenter's
            // multiple, keeping the decimal digits derived from the volume precision.
            quantity = NumberUtil.percentOf(SwapUiUtils.formatVolume(presenter.orderParams.getMaxVol(), presenter.multiple), p, SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));
        }
        presenter.orderParams.setVolume(quantity);
        tpslFragment.tradingQuantityTV.setText(quantity);
    }

    public LimitPercentageListener(SwapLimitTPSLFragment t) {
        this.tpslFragment = t;
    }
}
