/*
 * Chooses the asset code the fund-transfer form should use. It stores the personal assets on the
 * presenter, keeps only the transfer options for one market chosen by transfer direction, and
 * reuses the presenter's selected code if it is among them. Otherwise it falls back to the first
 * option. The chosen code, or "NULL" when no option exists, is emitted as a one-item Observable.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.presenter.SwapFundTransferPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class FundTransferAssetMapper implements Function {
    public final SwapFundTransferPresenter presenter;

    @Override
    public final Object apply(Object object) {
        // "NULL" stands for no matching asset
        String result = "NULL";
        SwapPersonalAssetsData assets = (SwapPersonalAssetsData) object;
        // A null assets object leaves the presenter untouched and yields "NULL".
        if (assets != null) {
            // Stored before the options are filtered, so the presenter holds the latest assets
            // even when nothing matches.
            presenter.personalAssets = assets;
            List<SwapAssetBalanceData> options = SwapUiUtils.findOptionsByMarket(
                    assets.getTransfer_options(), presenter.isSpotToSwap() ? 1 : 4);
            if (AppUtils.isListNotEmpty(options)) {
                for (int i = 0; i < options.size(); i++) {
                    SwapAssetBalanceData opt = options.get(i);
                    if (TextUtils.equals(opt.getAsset_code(), presenter.selectedAssetCode)) {
                        result = opt.getAsset_code();
                        break;
                    }
                }
                // Example: options [BTC, USDT] with selected code ETH find no match, so BTC, the
                // first option, is returned.
                if (TextUtils.equals(result, "NULL")) {
                    result = options.get(0).getAsset_code();
                }
            }
        }
        return Observable.just(result);
    }

    public FundTransferAssetMapper(SwapFundTransferPresenter outer) {
        presenter = outer;
    }
}
