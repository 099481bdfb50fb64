/*
 * Opens SwapOrderRecordActivity from the trading screen, but only for taps that are not rapid
 * repeats and only when UserService's checkLogin returns true for the fragment's context. Because
 * of short-circuit evaluation, checkLogin is not called for rapid taps, and a false result leaves
 * navigation undone.
 */
package app.swap.listener;

import android.view.View;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.ac.SwapOrderRecordActivity;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

import app.router.Router2;
import app.util2.ViewUtil;

import java.util.Objects;

public final class OpenOrderRecordClickListener implements View.OnClickListener {
    public final SwapTradingFragment fragment;

    public OpenOrderRecordClickListener(SwapTradingFragment swapTradingFragment) {
        this.fragment = swapTradingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwapTradingFragment swapTradingFragment = this.fragment;
        Objects.requireNonNull(swapTradingFragment);
        if (!ViewUtil.isRapidClick() && UserService.getInstance().checkLogin(swapTradingFragment.getContext())) {
            Router2.getInstance().newPostcard(SwapOrderRecordActivity.class).navigateIn(swapTradingFragment.getContext());
        }
    }
}
