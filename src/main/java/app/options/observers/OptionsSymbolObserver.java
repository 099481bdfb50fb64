/*
 * Forwards each non-empty symbol from LiveData to the fragment's current buy/sell layout.
 */
package app.options.observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;

public class OptionsSymbolObserver implements Observer<String> {
    
    public final OptionsTradingFragment fragment;
    
    public OptionsSymbolObserver(OptionsTradingFragment f) {
        fragment = f;
    }
    
    @Override
    public void onChanged(String s) {
        // Null or empty symbols, and a missing buy/sell layout, are ignored.
        if (fragment.buySellLayout != null && !TextUtils.isEmpty(s)) {
            fragment.buySellLayout.currentLayout.onSymbolChanged(s);
        }
    }
}
