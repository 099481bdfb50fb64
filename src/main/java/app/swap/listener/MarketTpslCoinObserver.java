/*
 * Hands each CoinData update from a LiveData to the market TP/SL fragment's head view, which sets
 * its trade price from it. An update that arrives while the head view is null is dropped and is
 * not replayed.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;
import com.zentatix.android.market.api2.data.CoinData;

public final class MarketTpslCoinObserver implements Observer {

    public final SwapMarketTPSLFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapMarketTPSLFragment fragment = this.fragment;
        CoinData coinData = (CoinData) arg;

        if (fragment.swapTPSLHeadView != null) {
            fragment.swapTPSLHeadView.setTradePrice(coinData);
        }
    }

    public MarketTpslCoinObserver(SwapMarketTPSLFragment fragment) {
        this.fragment = fragment;
    }
}
