/*
 * Predicate over MarketData that reads presenter.assetCode each time it tests, so a change of
 * asset affects the next item tested.
 */
package app.asset.callback;

import android.text.TextUtils;

import com.zentatix.android.asset.presenter.AssetDetailsPresenter;
import com.zentatix.android.market.api2.data.MarketData;

import io.reactivex.functions.Predicate;

public final class QuoteAssetPredicate implements Predicate {

    public final AssetDetailsPresenter presenter;

    public QuoteAssetPredicate(AssetDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps markets quoted in the presenter's asset, except when that asset is USDT
    @Override
    public final boolean test(Object data) {
        MarketData marketData = (MarketData) data;
        // For example, with assetCode BTC a market quoted in BTC passes and one quoted in USDT
        // fails. With assetCode USDT every market fails.
        return !TextUtils.equals("USDT", presenter.assetCode) && TextUtils.equals(marketData.getQuote_asset(), presenter.assetCode);
    }
}
