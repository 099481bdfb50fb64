/*
 * Shows the latest trade price of the observed coin in the direction fragment's current-price
 * view, formatted to the presenter's price precision and placed into a string resource that takes
 * one argument.
 */
package app.options.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyDirectionFragment;
import com.zentatix.android.derivatives.options.presenter.ChooseEasilyDirectionPresenter;
import com.zentatix.android.market.api2.data.CoinData;

public final class CurrentPriceObserver implements Observer<CoinData> {
    
    public CurrentPriceObserver(final ChooseEasilyDirectionFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(CoinData coinData) {
        ChooseEasilyDirectionFragment fragment = this.fragment;
        // A null update leaves the previous price text on screen.
        if (coinData != null) {
            TextView currentPriceTV = fragment.currentPriceTV;
            Object[] args = new Object[1];
            String trade = coinData.getTrade();
            ChooseEasilyDirectionPresenter presenter = fragment.presenter;
            // falls back to two decimals while no presenter is attached
            args[0] = NumberUtil.formatDecimal(trade, presenter != null ? presenter.pricePrecision : 2);
            // The formatted trade price is the only argument passed to the resource string.
            currentPriceTV.setText(AppUtils.getStringWithArgs(2131822187, args));
        }
    }
    
    public final ChooseEasilyDirectionFragment fragment;
}
