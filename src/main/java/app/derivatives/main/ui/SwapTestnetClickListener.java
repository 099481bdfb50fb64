/*
 * Opens the swap testnet trading screen using the host fragment's context and skips clicks flagged
 * as too fast.
 */
package app.derivatives.main.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.router.Router2;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;

public final class SwapTestnetClickListener implements View.OnClickListener {
    public final DerivativesMainFragment fragment;

    public SwapTestnetClickListener(DerivativesMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = this.fragment;
        if (!ViewUtil.isFastClick()) {
            // The context comes from the fragment, not from the clicked view, so the screen opens
            // from the fragment's host.
            Router2.getInstance().newPostcard(SwapTestnetTradingActivity.class).navigateIn(host.getContext());
        }
    }
}
