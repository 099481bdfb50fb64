/*
 * Routes taps on the increase_fl and decrease_fl controls to clampInput on the percentage field's
 * inner edit text, passing true for increase and false for decrease; a tap from any other view id
 * is ignored.
 */
package app.swap.ui.handler;

import android.view.View;

import com.zentatix.android.derivatives.swap.view.SwapMarketTPSLInputLayout;

public final class MarketTpslStepClickListener implements View.OnClickListener {
    public final SwapMarketTPSLInputLayout marketTpslInputLayout;

    public MarketTpslStepClickListener(SwapMarketTPSLInputLayout marketTpslInputLayout) {
        this.marketTpslInputLayout = marketTpslInputLayout;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == com.zentatix.android.R.id.increase_fl) {
            marketTpslInputLayout.clampInput(marketTpslInputLayout.percentageET.getEditTextView(), true);
        } else if (view.getId() == com.zentatix.android.R.id.decrease_fl) {
            marketTpslInputLayout.clampInput(marketTpslInputLayout.percentageET.getEditTextView(), false);
        }
    }
}
