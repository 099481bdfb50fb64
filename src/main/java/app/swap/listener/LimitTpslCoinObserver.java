/*
 * Passes each CoinData update from a LiveData to the limit TP/SL fragment's head view, which sets
 * its trade price from it. An update that arrives while the head view is null is dropped and is
 * not replayed later.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapLimitTPSLFragment;
import com.zentatix.android.market.api2.data.CoinData;

public final class LimitTpslCoinObserver implements Observer {

    public final SwapLimitTPSLFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapLimitTPSLFragment fragment = this.fragment;
        CoinData coinData = (CoinData) arg;

        if (fragment.swapTPSLHeadView != null) {
            fragment.swapTPSLHeadView.setTradePrice(coinData);
        }
    }

    public LimitTpslCoinObserver(SwapLimitTPSLFragment fragment) {
        this.fragment = fragment;
    }
}
