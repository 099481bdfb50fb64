/*
 * Asks the trading presenter to load conditions whenever a value arrives and the fragment reports
 * itself ready to trade; the value is ignored.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;

public final class TradingStateRefreshObserver implements Observer<String> {
    
    public TradingStateRefreshObserver(final OptionsTradingFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(String state) {
        if (fragment.isReadyToTrade()) {
            fragment.presenter.loadConditions();
        }
    }
    
    public final OptionsTradingFragment fragment;
}
