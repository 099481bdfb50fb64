/*
 * Reloads the open-position list when a liquidation message arrives on the observed stream.
 */
package app.options.observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import com.zentatix.android.derivatives.options.fragment.OptionsOpenPositionListFragment;

public final class LiquidationObserver implements Observer<String> {
    
    public LiquidationObserver(final OptionsOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(String message) {
        // Only the exact text "order_liquidation" counts; a null or different message is ignored,
        // as is any message while FragmentUtils.isFragmentAlive is false.
        if (FragmentUtils.isFragmentAlive(this.fragment) && TextUtils.equals(message, "order_liquidation")) {
            this.fragment.presenter.refresh();
        }
    }
    
    public final OptionsOpenPositionListFragment fragment;
}
