/*
 * Applies a mixed-margin value to the trading presenter's effective condition. It then redraws the
 * buy/sell tabs and signals a data change through the fragment's context.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.derivatives.swap.view.SwapBuySellLayout;

import app.base.util.CommonUtils;

public final class MixedMarginObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        Integer margin = (Integer) p;
        // A null value, a missing presenter or an unavailable fragment drops the update. As a
        // result, getContext below is reached only when the fragment is available.
        if (margin != null && fragment.presenter != null && FragmentUtils.isFragmentAvailable(fragment)) {
            SwapTradingPresenter presenter = fragment.presenter;
            // Unboxing happens only after the null check has passed.
            int mixedMargin = margin;
            presenter.getEffectiveCondition().setMixed_margin(mixedMargin);
            SwapBuySellLayout buySellLayout = fragment.buySellLayout;
            if (buySellLayout != null) {
                // The tabs are redrawn after the condition changes, so they read the new margin
                // value.
                buySellLayout.refreshTab();
            }
            CommonUtils.notifyDataChanged(fragment.getContext());
        }
    }

    public MixedMarginObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
