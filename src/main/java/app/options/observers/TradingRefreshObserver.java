/*
 * Reloads the trading conditions on each emitted string, but only while isReadyToTrade holds; the
 * string is not read.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;

public final class TradingRefreshObserver implements Observer<String> {
    
    public TradingRefreshObserver(final OptionsTradingFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(String s) {
        if (fragment.isReadyToTrade()) {
            fragment.presenter.loadConditions();
        }
    }
    
    public final OptionsTradingFragment fragment;
}
